/*
 * Looks up the transfer form's views under a root view, stores them in
 * NewIntegralIncreaseFragment's fields, and sends clicks on the confirm and "all" views to the
 * fragment's doClick. The constructor must run first; unbind then clears the fields and listeners,
 * and may run only once.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class NewIntegralIncreaseFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null in unbind, which also marks the
   * bindings as cleared.
   */
  private NewIntegralIncreaseFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is cleared
   * separately.
   */
  private View tvSureIncreaseView;

  private View tvAllView;

  /**
   * Each required lookup fails with an exception if the id is missing from source or the view has
   * the wrong type, so a layout without any of these ids cannot be bound.
   */
  public NewIntegralIncreaseFragment_ViewBinding(final NewIntegralIncreaseFragment target,
      View source) {
    this.target = target;

    View view;
    target.etReceiveAccount = Utils.findRequiredViewAsType(source, R.id.et_receive_account, "field 'etReceiveAccount'", EditText.class);
    target.etIncreaseNumber = Utils.findRequiredViewAsType(source, R.id.et_increase_number, "field 'etIncreaseNumber'", EditText.class);
    // One lookup serves both the field and the click listener. The description string names both
    // so an error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_sure_increase, "field 'tvSureIncrease' and method 'doClick'");
    target.tvSureIncrease = Utils.castView(view, R.id.tv_sure_increase, "field 'tvSureIncrease'", TextView.class);
    tvSureIncreaseView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. Because both clickable
    // views call the same target.doClick, the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReceiveAccount = Utils.findRequiredViewAsType(source, R.id.tv_receive_account, "field 'tvReceiveAccount'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewReceiveAccount = Utils.findRequiredView(source, R.id.view_receive_account, "field 'viewReceiveAccount'");
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.layoutServiceCharge = Utils.findRequiredViewAsType(source, R.id.layout_service_charge, "field 'layoutServiceCharge'", LinearLayout.class);
    target.tvTranNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_tran_number_lab, "field 'tvTranNumberLab'", TextView.class);
    target.tvServiceChargeRate = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'doClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared afterward.
    NewIntegralIncreaseFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiveAccount = null;
    target.etIncreaseNumber = null;
    target.tvSureIncrease = null;
    target.tvTipText = null;
    target.refreshLayout = null;
    target.tvReceiveAccount = null;
    target.viewReceiveAccount = null;
    target.tvIntegralNumber = null;
    target.tvServiceCharge = null;
    target.layoutServiceCharge = null;
    target.tvTranNumberLab = null;
    target.tvServiceChargeRate = null;
    target.tvAll = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    tvSureIncreaseView.setOnClickListener(null);
    tvSureIncreaseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}

/*
 * Binds the fragment's views by id into its fields and routes taps on the confirm and fill-all
 * buttons to target.doClick through debouncing listeners. The constructor does every lookup.
 * unbind later clears each field and detaches both listeners, and a second unbind throws.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class DiamondsIncreaseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private DiamondsIncreaseFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View tvSureIncreaseView;
  private View tvAllView;

  public DiamondsIncreaseFragment_ViewBinding(final DiamondsIncreaseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.etReceiveAccount = Utils.findRequiredViewAsType(source, R.id.et_receive_account, "field 'etReceiveAccount'", EditText.class);
    target.etIncreaseNumber = Utils.findRequiredViewAsType(source, R.id.et_increase_number, "field 'etIncreaseNumber'", EditText.class);
    target.layoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layoutPaymentMethod'", RelativeLayout.class);
    // The confirm button is both a field and a click target, so it is found as a plain View, cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure_increase, "field 'tvSureIncrease' and method 'doClick'");
    target.tvSureIncrease = Utils.castView(view, R.id.tv_sure_increase, "field 'tvSureIncrease'", TextView.class);
    tvSureIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReceiveAccount = Utils.findRequiredViewAsType(source, R.id.tv_receive_account, "field 'tvReceiveAccount'", TextView.class);
    // The divider is bound without a cast because its field is a plain View.
    target.viewReceiveAccount = Utils.findRequiredView(source, R.id.view_receive_account, "field 'viewReceiveAccount'");
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.layoutServiceCharge = Utils.findRequiredViewAsType(source, R.id.layout_service_charge, "field 'layoutServiceCharge'", LinearLayout.class);
    target.tvReceiveText = Utils.findRequiredViewAsType(source, R.id.tv_receive_text, "field 'tvReceiveText'", TextView.class);
    target.tvTranNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_tran_number_lab, "field 'tvTranNumberLab'", TextView.class);
    target.tvServiceChargeRate = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'", TextView.class);
    // The fill-all button has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'doClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DiamondsIncreaseFragment target = this.target;
    // Reading the target first lets a second unbind fail with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiveAccount = null;
    target.etIncreaseNumber = null;
    target.layoutPaymentMethod = null;
    target.tvSureIncrease = null;
    target.tvTipText = null;
    target.refreshLayout = null;
    target.tvReceiveAccount = null;
    target.viewReceiveAccount = null;
    target.tvIntegralNumber = null;
    target.tvServiceCharge = null;
    target.layoutServiceCharge = null;
    target.tvReceiveText = null;
    target.tvTranNumberLab = null;
    target.tvServiceChargeRate = null;

    // Listeners are removed so the buttons stop calling into the fragment after unbinding.
    tvSureIncreaseView.setOnClickListener(null);
    tvSureIncreaseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}

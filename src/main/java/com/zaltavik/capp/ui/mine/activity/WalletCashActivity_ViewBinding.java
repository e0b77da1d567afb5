/*
 * Wires WalletCashActivity's views into its fields by id and routes clicks on the account row, the
 * withdraw button and the all-cash button to the activity's doClick. Each lookup is a required
 * one, so the layout must hold every id. The three clicked views are kept so that unbind can
 * detach their listeners. unbind then clears every field, and it may run only once.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class WalletCashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private WalletCashActivity target;

  /**
   * Clicked views, kept only so that unbind can remove their listeners.
   */
  private View view7f090660;
  private View view7f090982;
  private View view7f090920;

  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
    this.target = target;

    View view;
    target.ivZfbLab = Utils.findRequiredViewAsType(source, R.id.iv_zfb_lab, "field 'ivZfbLab'", ImageView.class);
    target.tvZfbName = Utils.findRequiredViewAsType(source, R.id.tv_zfb_name, "field 'tvZfbName'", TextView.class);
    target.tvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'tvZfbAccount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvToBind = Utils.findRequiredViewAsType(source, R.id.tv_to_bind, "field 'tvToBind'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.tvCanCash = Utils.findRequiredViewAsType(source, R.id.tv_can_cash, "field 'tvCanCash'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.tvServiceChargeRate = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The account row is both a bound field and a click source, so it is looked up once and then
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_zfb_info, "field 'layoutZfbInfo' and method 'doClick'");
    target.layoutZfbInfo = Utils.castView(view, R.id.layout_zfb_info, "field 'layoutZfbInfo'", RelativeLayout.class);
    view7f090660 = view;
    // Each click forwards the clicked view, and the activity chooses its action from the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_cash, "method 'doClick'");
    view7f090982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_cash, "method 'doClick'");
    view7f090920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletCashActivity target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZfbLab = null;
    target.tvZfbName = null;
    target.tvZfbAccount = null;
    target.refreshLayout = null;
    target.tvToBind = null;
    target.ivRight = null;
    target.etInputMoney = null;
    target.tvCanCash = null;
    target.tvTipInfo = null;
    target.tvServiceChargeRate = null;
    target.viewLine = null;
    target.layoutZfbInfo = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
    view7f090982.setOnClickListener(null);
    view7f090982 = null;
    view7f090920.setOnClickListener(null);
    view7f090920 = null;
  }
}

/*
 * Binds the annotated view fields and click handlers of RedEnvelopessSureOrderActivity to views
 * found under a source view, and clears them again. Each lookup goes through Butter Knife's Utils,
 * which fails when a required id is missing or has the wrong type. The pay button and the address
 * area get DebouncingOnClickListener wrappers that forward to the activity's doClick. These two
 * views are kept in fields so that unbind can detach their listeners. unbind nulls every bound
 * field and can succeed only once.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaltavik.capp.R;

public class RedEnvelopessSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RedEnvelopessSureOrderActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View orderTopayView;
  private View addressMainView;

  public RedEnvelopessSureOrderActivity_ViewBinding(RedEnvelopessSureOrderActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopessSureOrderActivity_ViewBinding(final RedEnvelopessSureOrderActivity target,
      View source) {
    this.target = target;

    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RoundedImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_order_paymoney, "field 'tvOrderPaymoney'", TextView.class);
    target.tvAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddressText'", TextView.class);
    target.layoutAddressPhone = Utils.findRequiredViewAsType(source, R.id.layout_address_phone, "field 'layoutAddressPhone'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.etOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_order_remarks, "field 'etOrderRemarks'", EditText.class);
    target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", EditText.class);
    target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_spec_price, "field 'tvSpecPrice'", TextView.class);
    target.tvSpecTitle = Utils.findRequiredViewAsType(source, R.id.tv_spec_title, "field 'tvSpecTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    target.tvDistributionTip = Utils.findRequiredViewAsType(source, R.id.tv_distribution_tip, "field 'tvDistributionTip'", TextView.class);
    View view;
    // tv_order_topay is both a field and a click target, so it is found as a plain View, cast for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_order_topay, "field 'tvOrderTopay' and method 'doClick'");
    target.tvOrderTopay = Utils.castView(view, R.id.tv_order_topay, "field 'tvOrderTopay'", TextView.class);
    orderTopayView = view;
    // Butter Knife's debouncing listener drops clicks that arrive too soon after another one; the
    // activity's AntiShake check is an extra step on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvOrderYunfei = Utils.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'", TextView.class);
    // layout_address_main is only a click target, so no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.layout_address_main, "method 'doClick'");
    addressMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedEnvelopessSureOrderActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references after unbinding; any later use of
    // these fields in the activity would hit null.
    target.ivPosition = null;
    target.tvOrderName = null;
    target.tvOrderNumber = null;
    target.rvShop = null;
    target.tvOrderTitle = null;
    target.tvOrderPaymoney = null;
    target.tvAddressText = null;
    target.layoutAddressPhone = null;
    target.tvDefault = null;
    target.etOrderRemarks = null;
    target.btnSkuQuantityMinus = null;
    target.etSkuQuantityInput = null;
    target.btnSkuQuantityPlus = null;
    target.tvTotal = null;
    target.tvSpecPrice = null;
    target.tvSpecTitle = null;
    target.tvOrderNum = null;
    target.tvTruePrice = null;
    target.tvDistributionTip = null;
    target.tvOrderTopay = null;
    target.tvOrderYunfei = null;

    // Detaches both click listeners so the views no longer forward clicks to the cleared target.
    orderTopayView.setOnClickListener(null);
    orderTopayView = null;
    addressMainView.setOnClickListener(null);
    addressMainView = null;
  }
}

/*
 * Binds the order-list activity's pager, tab bar, tip row and two icons into its fields, and sends
 * clicks on both icons through debouncing listeners to the activity's doClick. Each icon is both a
 * field and a click target, so it is found once, cast to ImageView, and also kept in a private
 * field that unbind uses to detach its listener. unbind clears the target first, so a second call
 * throws.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class ThirdServicesOrderListActivity_ViewBinding implements Unbinder {
  private ThirdServicesOrderListActivity target;

  /**
   * Private copies of the two clickable icons, held so unbind can detach their listeners even
   * after the activity's fields are nulled.
   */
  private View ivThirdServicesOrderTipView;

  private View ivOilcostOrderUploadView;

  @UiThread
  public ThirdServicesOrderListActivity_ViewBinding(ThirdServicesOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdServicesOrderListActivity_ViewBinding(final ThirdServicesOrderListActivity target,
      View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    View view;
    // A single lookup serves both the field and the click binding. castView throws if the view at
    // this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_third_services_order_tip, "field 'ivThirdServicesOrderTip' and method 'doClick'");
    target.ivThirdServicesOrderTip = Utils.castView(view, R.id.iv_third_services_order_tip, "field 'ivThirdServicesOrderTip'", ImageView.class);
    ivThirdServicesOrderTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_oilcost_order_upload, "field 'ivOilcostOrderUpload' and method 'doClick'");
    target.ivOilcostOrderUpload = Utils.castView(view, R.id.iv_oilcost_order_upload, "field 'ivOilcostOrderUpload'", ImageView.class);
    ivOilcostOrderUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Nulls all six bound fields before detaching the listeners; the private View fields hold their
   * own references, so clearing the activity's fields does not affect that step.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThirdServicesOrderListActivity target = this.target;
    // Guards against a second unbind, after which the fields and listeners would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.xtabLayout = null;
    target.ivThirdServicesOrderTip = null;
    target.layoutTip = null;
    target.tvTip = null;
    target.ivOilcostOrderUpload = null;

    ivThirdServicesOrderTipView.setOnClickListener(null);
    ivThirdServicesOrderTipView = null;
    ivOilcostOrderUploadView.setOnClickListener(null);
    ivOilcostOrderUploadView = null;
  }
}

/*
 * Connects WaterAndRedbeanIncreaseActivity to its layout. The constructor looks up each view by id
 * and stores it in the matching field of the activity; Utils fails the lookup when a required view
 * is missing or has the wrong type. Clicks on the confirm view and on tv_all are routed to the
 * activity's doClick. unbind reverses all of this by clearing every field and both click
 * listeners, and it can be called only once per binding.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class WaterAndRedbeanIncreaseActivity_ViewBinding implements Unbinder {
  /**
   * target is set to null in unbind, which marks the binding as cleared.
   */
  private WaterAndRedbeanIncreaseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View sureIncreaseClickView;
  private View allClickView;

  @UiThread
  public WaterAndRedbeanIncreaseActivity_ViewBinding(WaterAndRedbeanIncreaseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterAndRedbeanIncreaseActivity_ViewBinding(final WaterAndRedbeanIncreaseActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSharesNum = Utils.findRequiredViewAsType(source, R.id.et_shares_num, "field 'etSharesNum'", EditText.class);
    target.etRedBeanNum = Utils.findRequiredViewAsType(source, R.id.et_red_bean_num, "field 'etRedBeanNum'", EditText.class);
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvReceiveLab = Utils.findRequiredViewAsType(source, R.id.tv_receive_lab, "field 'tvReceiveLab'", TextView.class);
    target.tvNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_number_lab, "field 'tvNumberLab'", TextView.class);
    View view;
    // The view is found once and then cast, so the same object becomes both the field and the
    // source of clicks.
    view = Utils.findRequiredView(source, R.id.tv_sure_increase, "field 'tvSureIncrease' and method 'doClick'");
    target.tvSureIncrease = Utils.castView(view, R.id.tv_sure_increase, "field 'tvSureIncrease'", TextView.class);
    sureIncreaseClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, on top of the
    // AntiShake check inside doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'doClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvWaterSum = Utils.findRequiredViewAsType(source, R.id.tv_water_sum, "field 'tvWaterSum'", TextView.class);
    target.layoutWaterNumber = Utils.findRequiredViewAsType(source, R.id.layout_water_number, "field 'layoutWaterNumber'", LinearLayout.class);
    target.tvWaterNumber = Utils.findRequiredViewAsType(source, R.id.tv_water_number, "field 'tvWaterNumber'", TextView.class);
    target.tvWaterNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_water_number_lab, "field 'tvWaterNumberLab'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterAndRedbeanIncreaseActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSharesNum = null;
    target.etRedBeanNum = null;
    target.tvNumberText = null;
    target.tvServiceCharge = null;
    target.tvReceiveLab = null;
    target.tvNumberLab = null;
    target.tvSureIncrease = null;
    target.tvTipText = null;
    target.tvAll = null;
    target.tvWaterSum = null;
    target.layoutWaterNumber = null;
    target.tvWaterNumber = null;
    target.tvWaterNumberLab = null;

    // Removing the listeners means the views stop holding anonymous listeners that reference the
    // activity.
    sureIncreaseClickView.setOnClickListener(null);
    sureIncreaseClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}

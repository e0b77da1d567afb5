/*
 * Binds NewIntegralDetailsHomeActivity to its layout. The constructor finds each required view
 * under a root view, stores typed references in the activity's fields, and routes taps on the
 * rule, unlock and increase views to the activity's doClick. Those three views are also held here
 * so unbind can remove their listeners after clearing the activity's fields; a second unbind
 * throws.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class NewIntegralDetailsHomeActivity_ViewBinding implements Unbinder {
  private NewIntegralDetailsHomeActivity target;

  private View titleRightView;

  private View unlockingView;

  private View increaseView;

  /**
   * The decor view is the search root, so the activity's layout must already be set when this
   * runs.
   */
  public NewIntegralDetailsHomeActivity_ViewBinding(NewIntegralDetailsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewIntegralDetailsHomeActivity_ViewBinding(final NewIntegralDetailsHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description, so a layout change
    // that drops a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tvMyWater = Utils.findRequiredViewAsType(source, R.id.tv_my_water, "field 'tvMyWater'", TextView.class);
    target.tvMyWaterLab = Utils.findRequiredViewAsType(source, R.id.tv_my_water_lab, "field 'tvMyWaterLab'", TextView.class);
    target.tvFrozeWater = Utils.findRequiredViewAsType(source, R.id.tv_froze_water, "field 'tvFrozeWater'", TextView.class);
    target.layoutLockedWater = Utils.findRequiredViewAsType(source, R.id.layout_locked_water, "field 'layoutLockedWater'", LinearLayout.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    // tv_unlocking is both a field and a click target. The activity turns its clickability off
    // during a countdown, and a non-clickable view does not deliver these clicks.
    view = Utils.findRequiredView(source, R.id.tv_unlocking, "field 'tvUnlocking' and method 'doClick'");
    target.tvUnlocking = Utils.castView(view, R.id.tv_unlocking, "field 'tvUnlocking'", TextView.class);
    unlockingView = view;
    // Each listener is a separate debouncing wrapper that forwards the clicked view, letting
    // doClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increase, "field 'tvIncrease' and method 'doClick'");
    target.tvIncrease = Utils.castView(view, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewIntegralDetailsHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.tvTitleRight = null;
    target.xtabLayout = null;
    target.viewpage = null;
    target.tvMyWater = null;
    target.tvMyWaterLab = null;
    target.tvFrozeWater = null;
    target.layoutLockedWater = null;
    target.tvRatio = null;
    target.tvUnlocking = null;
    target.tvIncrease = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    unlockingView.setOnClickListener(null);
    unlockingView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
  }
}

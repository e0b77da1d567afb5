/*
 * Connects NewDiamondsDetailsHomeActivity to its layout. The constructor looks up each required
 * view under a root view, stores typed references in the activity's fields, and routes taps on
 * three views to the activity's doClick. Those three clicked views are also kept here so unbind
 * can detach their listeners. unbind then nulls the activity's view fields and may run only once
 * per instance.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;

public class NewDiamondsDetailsHomeActivity_ViewBinding implements Unbinder {
  private NewDiamondsDetailsHomeActivity target;

  private View titleRightView;

  private View increaseView;

  private View buyView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public NewDiamondsDetailsHomeActivity_ViewBinding(NewDiamondsDetailsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDiamondsDetailsHomeActivity_ViewBinding(final NewDiamondsDetailsHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then hands the view to doClick so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tvMyDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_my_diamonds, "field 'tvMyDiamonds'", TextView.class);
    target.tvNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_netvalue, "field 'tvNetvalue'", TextView.class);
    target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvYesterdaySales = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sales, "field 'tvYesterdaySales'", RTextView.class);
    // tv_increase and tv_buy only get click handling; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_increase, "method 'doClick'");
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'doClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDiamondsDetailsHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.xtabLayout = null;
    target.viewpage = null;
    target.tvMyDiamonds = null;
    target.tvNetvalue = null;
    target.tvTodayProfit = null;
    target.tvTotalProfit = null;
    target.tvYesterdaySales = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}

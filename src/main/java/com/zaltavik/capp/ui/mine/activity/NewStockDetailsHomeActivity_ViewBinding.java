/*
 * Butter Knife binding for NewStockDetailsHomeActivity. The constructor finds the title button,
 * the tab layout, the pager and the five header text views and assigns them to the activity. It
 * also routes clicks on tv_title_right and tv_conversion to doClick. unbind clears the fields and
 * detaches both listeners, and it may run only once.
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

public class NewStockDetailsHomeActivity_ViewBinding implements Unbinder {
  private NewStockDetailsHomeActivity target;

  private View view757;

  private View view819;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity layout are found.
   */
  public NewStockDetailsHomeActivity_ViewBinding(NewStockDetailsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewStockDetailsHomeActivity_ViewBinding(final NewStockDetailsHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title_right is looked up once, then cast to TextView for the field and kept in view757
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view757 = view;
    // Butter Knife's debouncing listener forwards the click to doClick, which then applies its own
    // AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Each required lookup throws when the id is missing or the view has another type, so layout
    // changes surface at bind time.
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tvStocksNum = Utils.findRequiredViewAsType(source, R.id.tv_stocks_num, "field 'tvStocksNum'", TextView.class);
    target.tvStocksTotal = Utils.findRequiredViewAsType(source, R.id.tv_stocks_total, "field 'tvStocksTotal'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvMonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_month_profit, "field 'tvMonthProfit'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", RTextView.class);
    // tv_conversion is bound only for its click, so view819 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_conversion, "method 'doClick'");
    view819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewStockDetailsHomeActivity target = this.target;
    // Calling unbind twice throws. The fields are cleared first, then both listeners are removed
    // so the views stop referring to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.xtabLayout = null;
    target.viewpage = null;
    target.tvStocksNum = null;
    target.tvStocksTotal = null;
    target.tvTotalProfit = null;
    target.tvMonthProfit = null;
    target.tvProfit = null;

    view757.setOnClickListener(null);
    view757 = null;
    view819.setOnClickListener(null);
    view819 = null;
  }
}

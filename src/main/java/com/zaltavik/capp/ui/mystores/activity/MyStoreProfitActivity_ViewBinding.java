/*
 * Connects MyStoreProfitActivity's bound fields to views looked up by id in a source view, and
 * routes clicks on the date label to the activity's doClick through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * fields and the click listener, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;

public class MyStoreProfitActivity_ViewBinding implements Unbinder {
  private MyStoreProfitActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvDateView;

  public MyStoreProfitActivity_ViewBinding(MyStoreProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreProfitActivity_ViewBinding(final MyStoreProfitActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once and used both as the tvDate field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.shc = Utils.findRequiredViewAsType(source, R.id.shc, "field 'shc'", StickyHeadContainer.class);
  }

  @Override
  public void unbind() {
    MyStoreProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvDate = null;
    target.tvIncome = null;
    target.shc = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}

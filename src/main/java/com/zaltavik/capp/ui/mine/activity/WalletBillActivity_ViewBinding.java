/*
 * Connects WalletBillActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id, casts it, and writes it into the activity's fields. It also
 * routes clicks on tv_date and layout_classify to doClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;

/**
 * 标题：账单
 */
public class WalletBillActivity_ViewBinding implements Unbinder {
  private WalletBillActivity target;

  private View tvDateView;
  private View layoutClassifyView;

  @UiThread
  public WalletBillActivity_ViewBinding(WalletBillActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    // tv_date is both a bound field and a click source, so it is found once and then cast and
    // stored separately.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.layoutClassifyMain = Utils.findRequiredViewAsType(source, R.id.layout_classify_main, "field 'layoutClassifyMain'", RelativeLayout.class);
    target.tvIncomeExpend = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncomeExpend'", TextView.class);
    target.shc = Utils.findRequiredViewAsType(source, R.id.shc, "field 'shc'", StickyHeadContainer.class);
    // layout_classify is used only for its click and is not stored on the activity, but it is kept
    // here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_classify, "method 'doClick'");
    layoutClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBillActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvClassify = null;
    target.tvDate = null;
    target.layoutClassifyMain = null;
    target.tvIncomeExpend = null;
    target.shc = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // gone.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    layoutClassifyView.setOnClickListener(null);
    layoutClassifyView = null;
  }
}

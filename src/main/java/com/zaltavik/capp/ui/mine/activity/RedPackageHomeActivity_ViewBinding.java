/*
 * Connects the red package home screen's layout to the activity by looking up each view by id
 * under a root view and storing it in the activity's fields. It also sends clicks on seven of
 * those views to the activity's single doClick method. Views that have click listeners are kept in
 * this object so that unbind can remove the listeners later. unbind works only once: it clears the
 * activity's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;

public class RedPackageHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, so a null value here means the bindings have
   * already been cleared.
   */
  private RedPackageHomeActivity target;

  /**
   * Click-bound views are kept here only so unbind can detach their listeners. Views bound only to
   * a field, such as tvRedPackage, are not stored.
   */
  private View titleRightView;

  private View dateView;

  private View redPackageTaskView;

  private View rechargeView;

  private View huaxiaView;

  private View selectRedPackageTypeView;

  private View howGetView;

  public RedPackageHomeActivity_ViewBinding(RedPackageHomeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The activity's content must already be set, or the required lookups fail with a message
    // naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageHomeActivity_ViewBinding(final RedPackageHomeActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_right is both a field and a click target, so it is found once, cast to TextView for
    // the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // Every listener forwards to the same target.doClick, so the activity must tell clicks apart
    // by view id. The debouncing base class can drop a click that comes right after another bound
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recyclerView field is bound to the view whose id is view_main.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvSelectRedPackageType = Utils.findRequiredViewAsType(source, R.id.tv_select_red_package_type, "field 'tvSelectRedPackageType'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.shc = Utils.findRequiredViewAsType(source, R.id.shc, "field 'shc'", StickyHeadContainer.class);
    // These views have no field in the activity. They are looked up only to attach the doClick
    // listener and to keep them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_red_package_task, "method 'doClick'");
    redPackageTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'doClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huaxia, "method 'doClick'");
    huaxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_red_package_type, "method 'doClick'");
    selectRedPackageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_get, "method 'doClick'");
    howGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPackageHomeActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the views.
    target.tvTitleRight = null;
    target.tvRedPackage = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.tvSelectRedPackageType = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.shc = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    redPackageTaskView.setOnClickListener(null);
    redPackageTaskView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    huaxiaView.setOnClickListener(null);
    huaxiaView = null;
    selectRedPackageTypeView.setOnClickListener(null);
    selectRedPackageTypeView = null;
    howGetView.setOnClickListener(null);
    howGetView = null;
  }
}

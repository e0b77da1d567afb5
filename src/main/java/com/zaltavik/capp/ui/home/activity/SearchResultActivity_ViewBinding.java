/*
 * Connects SearchResultActivity to its layout. The constructor looks up each required view under a
 * root view and stores typed references in the activity's fields. It also attaches debounced click
 * listeners that forward to the activity's doBack or doClick. The activity fields and the private
 * click-view fields are the shared state, and unbind must run exactly once after construction to
 * null them and detach every listener. Five views only receive clicks and get no activity field,
 * so after binding they are reachable only through this object.
 */
package com.zaltavik.capp.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.XRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private SearchResultActivity target;

  /**
   * Each *Click field keeps the view a listener was set on, so unbind can remove it, including the
   * five click-only views.
   */
  private View tvSearchClick;

  private View layoutNewClick;

  private View layoutCouponClick;

  private View layoutTaobaoClick;

  private View layoutPddClick;

  private View layoutCompClick;

  private View layoutPriceClick;

  private View layoutSalesVolumeClick;

  private View ivBackClick;

  private View goSearchClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups throw.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If a required id is missing, findRequiredView throws with the
   * quoted description, leaving earlier fields set and later fields and listeners unwired.
   */
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    // The tv_search text view is both a field and a click target, and its click goes to doBack.
    // layout_taobao, layout_pdd, iv_back and go_search also route to doBack.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'doBack'");
    // castView checks the view already found against the requested type, so one lookup serves both
    // the field and the listener.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // The debouncing listener ignores a click that arrives before the library re-enables clicks
    // after the previous one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is the only thing that tells a shared handler which of its
        // bound views was tapped.
        target.doBack(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", XRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutScreenMain = Utils.findRequiredViewAsType(source, R.id.layout_screen_main, "field 'layoutScreenMain'", LinearLayout.class);
    target.tvScreenComp = Utils.findRequiredViewAsType(source, R.id.tv_screen_comp, "field 'tvScreenComp'", TextView.class);
    target.tvScreenPrice = Utils.findRequiredViewAsType(source, R.id.tv_screen_price, "field 'tvScreenPrice'", TextView.class);
    target.ivScreenPrice = Utils.findRequiredViewAsType(source, R.id.iv_screen_price, "field 'ivScreenPrice'", ImageView.class);
    target.tvScreenSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_screen_sales_volume, "field 'tvScreenSalesVolume'", TextView.class);
    target.ivScreenSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_screen_sales_volume, "field 'ivScreenSalesVolume'", ImageView.class);
    target.tvScreenCoupon = Utils.findRequiredViewAsType(source, R.id.tv_screen_coupon, "field 'tvScreenCoupon'", TextView.class);
    target.ivScreenCoupon = Utils.findRequiredViewAsType(source, R.id.iv_screen_coupon, "field 'ivScreenCoupon'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    // layout_new and layout_coupon become fields and go to doClick. layout_comp, layout_price and
    // layout_sales_volume below go to doClick without a field.
    view = Utils.findRequiredView(source, R.id.layout_new, "field 'layoutNew' and method 'doClick'");
    target.layoutNew = Utils.castView(view, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
    layoutNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'doClick'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    layoutCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_taobao, "field 'layoutTaobao' and method 'doBack'");
    target.layoutTaobao = Utils.castView(view, R.id.layout_taobao, "field 'layoutTaobao'", FrameLayout.class);
    layoutTaobaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pdd, "field 'layoutPdd' and method 'doBack'");
    target.layoutPdd = Utils.castView(view, R.id.layout_pdd, "field 'layoutPdd'", FrameLayout.class);
    layoutPddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    // The description names only the method because no field is bound here.
    view = Utils.findRequiredView(source, R.id.layout_comp, "method 'doClick'");
    layoutCompClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'doClick'");
    layoutPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sales_volume, "method 'doClick'");
    layoutSalesVolumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search, "method 'doBack'");
    goSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated unbind sees null and throws instead of running
    // again.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.mToolbar = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutScreenMain = null;
    target.tvScreenComp = null;
    target.tvScreenPrice = null;
    target.ivScreenPrice = null;
    target.tvScreenSalesVolume = null;
    target.ivScreenSalesVolume = null;
    target.tvScreenCoupon = null;
    target.ivScreenCoupon = null;
    target.tvNew = null;
    target.layoutNew = null;
    target.layoutCoupon = null;
    target.layoutTaobao = null;
    target.layoutPdd = null;

    // Each listener captures the target, so removing it before dropping the view keeps a surviving
    // view from still reaching the activity.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    layoutNewClick.setOnClickListener(null);
    layoutNewClick = null;
    layoutCouponClick.setOnClickListener(null);
    layoutCouponClick = null;
    layoutTaobaoClick.setOnClickListener(null);
    layoutTaobaoClick = null;
    layoutPddClick.setOnClickListener(null);
    layoutPddClick = null;
    layoutCompClick.setOnClickListener(null);
    layoutCompClick = null;
    layoutPriceClick.setOnClickListener(null);
    layoutPriceClick = null;
    layoutSalesVolumeClick.setOnClickListener(null);
    layoutSalesVolumeClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    goSearchClick.setOnClickListener(null);
    goSearchClick = null;
  }
}

/*
 * Wires the activity's view fields and its two buttons to the inflated layout, and later clears
 * them. The constructor looks up each required view by id and stores it in the target's field. It
 * then attaches debouncing click listeners to both buttons, which forward to target.doClick.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only once
 * per binding.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;
import com.zaltavik.capp.widget.XRecyclerView;
import com.stx.xhb.androidx.XBanner;

public class NewAloneOrderPaystatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private NewAloneOrderPaystatusActivity target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View tvAgainView;
  private View tvLookOrderView;

  public NewAloneOrderPaystatusActivity_ViewBinding(NewAloneOrderPaystatusActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NewAloneOrderPaystatusActivity_ViewBinding(final NewAloneOrderPaystatusActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the text
    // names the field in that failure.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", XRecyclerView.class);
    target.fixAd = Utils.findRequiredViewAsType(source, R.id.fix_ad, "field 'fixAd'", FixedAspectRatioLinerLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'doClick'");
    tvAgainView = view;
    // The debouncing listener drops a click that follows another too quickly, before doClick
    // applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'doClick'");
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewAloneOrderPaystatusActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.ivStatus = null;
    target.tvPayStatus = null;
    target.tvContent = null;
    target.refreshLayout = null;
    target.recyclerViewRecommend = null;
    target.fixAd = null;
    target.xbanner = null;

    // Removing the listeners stops the buttons from holding references to the activity through
    // them.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
  }
}

/*
 * Connects AgentAreaActivity's view fields to views looked up by id under a root view, and routes
 * clicks on tv_to_apply to the activity's doClick. Every lookup is required, so a missing id or a
 * view of the wrong class fails at bind time instead of leaving a null field. unbind reverses the
 * binding: it clears the fields and detaches the click listener.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class AgentAreaActivity_ViewBinding implements Unbinder {
  private AgentAreaActivity target;

  /**
   * The clickable view is kept separately so unbind can still remove its listener after
   * target.tvToApply has been set to null.
   */
  private View tvToApplyView;

  @UiThread
  public AgentAreaActivity_ViewBinding(AgentAreaActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAreaActivity_ViewBinding(final AgentAreaActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRedPackageDetails = Utils.findRequiredViewAsType(source, R.id.tv_red_package_details, "field 'tvRedPackageDetails'", TextView.class);
    target.tvLastMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_last_month_sales, "field 'tvLastMonthSales'", TextView.class);
    target.tvCurrentMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_current_month_sales, "field 'tvCurrentMonthSales'", TextView.class);
    target.tvYesterdaySales = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sales, "field 'tvYesterdaySales'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_apply, "field 'tvToApply' and method 'doClick'");
    target.tvToApply = Utils.castView(view, R.id.tv_to_apply, "field 'tvToApply'", RTextView.class);
    tvToApplyView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending in the
    // same frame. AgentAreaActivity.doClick then applies its own AntiShake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tvTownshipAgent = Utils.findRequiredViewAsType(source, R.id.tv_township_agent, "field 'tvTownshipAgent'", RTextView.class);
    target.tvAgentAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent_agent, "field 'tvAgentAgent'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAreaActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast with this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvRedPackageDetails = null;
    target.tvLastMonthSales = null;
    target.tvCurrentMonthSales = null;
    target.tvYesterdaySales = null;
    target.refreshLayout = null;
    target.tvToApply = null;
    target.xtabLayout = null;
    target.viewpage = null;
    target.tvTownshipAgent = null;
    target.tvAgentAgent = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    tvToApplyView.setOnClickListener(null);
    tvToApplyView = null;
  }
}

/*
 * Looks up OtherProfitFragment's views under a root view, stores them in the fragment's fields,
 * and sends clicks on the date and withdrawal views to its doClick. unbind clears those fields and
 * listeners and may run only once.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;

public class OtherProfitFragment_ViewBinding implements Unbinder {
  private OtherProfitFragment target;

  /**
   * Kept only so unbind can remove the date click listener.
   */
  private View tvDateView;

  /**
   * The withdrawal view has no field on the fragment; this reference exists only to attach and
   * later remove its listener.
   */
  private View tvToWithdrawalView;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here, so the layout must
   * contain all of these ids.
   */
  public OtherProfitFragment_ViewBinding(final OtherProfitFragment target, View source) {
    this.target = target;

    View view;
    target.tvMyBanlance = Utils.findRequiredViewAsType(source, R.id.tv_my_banlance, "field 'tvMyBanlance'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerview'", RecyclerView.class);
    target.tvHaveWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_have_withdrawal, "field 'tvHaveWithdrawal'", TextView.class);
    target.tvAllProfit = Utils.findRequiredViewAsType(source, R.id.tv_all_profit, "field 'tvAllProfit'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Debounced clicks are forwarded to target.doClick, which tells the date and withdrawal views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.shc = Utils.findRequiredViewAsType(source, R.id.shc, "field 'shc'", StickyHeadContainer.class);
    // Looked up only for its click handler, so nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_to_withdrawal, "method 'doClick'");
    tvToWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherProfitFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyBanlance = null;
    target.recyclerview = null;
    target.tvHaveWithdrawal = null;
    target.tvAllProfit = null;
    target.refreshLayout = null;
    target.tvDate = null;
    target.tvIncome = null;
    target.shc = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // fragment.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvToWithdrawalView.setOnClickListener(null);
    tvToWithdrawalView = null;
  }
}

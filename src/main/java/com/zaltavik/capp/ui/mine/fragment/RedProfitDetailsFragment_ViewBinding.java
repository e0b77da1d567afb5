/*
 * Binds the fragment's three text views and its RecyclerView to views found in the inflated
 * layout, and unbind sets those fields back to null.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class RedProfitDetailsFragment_ViewBinding implements Unbinder {
  private RedProfitDetailsFragment target;

  public RedProfitDetailsFragment_ViewBinding(RedProfitDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all four views.
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvRedEnvelopeProspectSum = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_prospect_sum, "field 'tvRedEnvelopeProspectSum'", TextView.class);
    target.tvRedEnvelopeSum = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_sum, "field 'tvRedEnvelopeSum'", TextView.class);
    target.rvProfit = Utils.findRequiredViewAsType(source, R.id.rv_profit, "field 'rvProfit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedProfitDetailsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCount = null;
    target.tvRedEnvelopeProspectSum = null;
    target.tvRedEnvelopeSum = null;
    target.rvProfit = null;
  }
}

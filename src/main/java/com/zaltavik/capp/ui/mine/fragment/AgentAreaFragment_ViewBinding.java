/*
 * Wires AgentAreaFragment's annotated fields and click handler to views found under a root view,
 * and undoes that wiring on unbind. The constructor finds required views, casts them and stores
 * them in the fragment. It also keeps the two clickable views so unbind can remove their
 * listeners. unbind may run only once.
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

public class AgentAreaFragment_ViewBinding implements Unbinder {
  private AgentAreaFragment target;

  private View tvDateView;

  private View viewTriangleView;

  public AgentAreaFragment_ViewBinding(AgentAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the message string
    // names the field for that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Both clickable views forward to the same doClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_triangle, "method 'doClick'");
    viewTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentAreaFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvDate = null;
    target.recyclerView = null;
    target.tvMoney = null;

    // Removing the listeners drops the references from the views back to the fragment.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    viewTriangleView.setOnClickListener(null);
    viewTriangleView = null;
  }
}

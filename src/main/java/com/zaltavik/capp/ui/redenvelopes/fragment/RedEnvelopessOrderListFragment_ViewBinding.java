/*
 * Connects RedEnvelopessOrderListFragment's recyclerView and refreshLayout fields to the views
 * with ids view_main and refreshLayout inside the given root. The lookup fails if either view is
 * missing or has the wrong type.
 */
package com.zaltavik.capp.ui.redenvelopes.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class RedEnvelopessOrderListFragment_ViewBinding implements Unbinder {
  private RedEnvelopessOrderListFragment target;

  public RedEnvelopessOrderListFragment_ViewBinding(RedEnvelopessOrderListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedEnvelopessOrderListFragment target = this.target;
    // unbind can run only once. A second call finds target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

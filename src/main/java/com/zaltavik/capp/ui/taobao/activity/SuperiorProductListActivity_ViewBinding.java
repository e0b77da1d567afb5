/*
 * Connects SuperiorProductListActivity's two view fields to the views with ids view_main and
 * refreshLayout, found under the given root view or, by default, the window's decor view. unbind
 * clears both fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class SuperiorProductListActivity_ViewBinding implements Unbinder {
  private SuperiorProductListActivity target;

  public SuperiorProductListActivity_ViewBinding(SuperiorProductListActivity target) {
    // The decor view is the root of the whole window, so both ids are searched across the entire
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SuperiorProductListActivity_ViewBinding(SuperiorProductListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuperiorProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

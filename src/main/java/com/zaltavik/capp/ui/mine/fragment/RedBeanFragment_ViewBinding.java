/*
 * Binds the fragment's refresh layout and RecyclerView fields to views found in the inflated
 * layout, and unbind clears them again.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class RedBeanFragment_ViewBinding implements Unbinder {
  private RedBeanFragment target;

  public RedBeanFragment_ViewBinding(RedBeanFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type. The string names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedBeanFragment target = this.target;
    // The binder works only once: target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Connects NewMessageListActivity's recyclerViewMsg and refreshLayout fields to the views with ids
 * view_main and refreshLayout, and clears them again on unbind.
 */
package com.zaltavik.capp.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class NewMessageListActivity_ViewBinding implements Unbinder {
  private NewMessageListActivity target;

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time if the id is missing or the view has another
    // type.
    target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerViewMsg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMessageListActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMsg = null;
    target.refreshLayout = null;
  }
}

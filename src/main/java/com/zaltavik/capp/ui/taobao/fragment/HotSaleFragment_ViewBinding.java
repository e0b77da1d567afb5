/*
 * Fills the hot-sale fragment's list and refresh-layout fields from the inflated view by id, and
 * fails if either view is missing or has the wrong type. unbind nulls both fields and the target.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class HotSaleFragment_ViewBinding implements Unbinder {
  private HotSaleFragment target;

  @UiThread
  public HotSaleFragment_ViewBinding(HotSaleFragment target, View source) {
    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.refreshLayout = null;
  }
}

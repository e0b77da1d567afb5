/*
 * Fills the parcel-post fragment's list and refresh-layout fields from the inflated view by id,
 * and fails if either view is missing or has the wrong type. unbind nulls both fields and the
 * target.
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

public class ParcelPostFragment_ViewBinding implements Unbinder {
  private ParcelPostFragment target;

  @UiThread
  public ParcelPostFragment_ViewBinding(ParcelPostFragment target, View source) {
    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParcelPostFragment target = this.target;
    // Once the target has been cleared, a repeated unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.refreshLayout = null;
  }
}

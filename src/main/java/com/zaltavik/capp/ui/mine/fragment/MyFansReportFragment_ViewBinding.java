/*
 * Links MyFansReportFragment's recyclerview and refreshLayout fields to the views with IDs
 * view_main and refreshLayout, failing through findRequiredViewAsType if either view is missing or
 * of another type. unbind clears the stored target and both fields, and a second call throws
 * IllegalStateException.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class MyFansReportFragment_ViewBinding implements Unbinder {
  private MyFansReportFragment target;

  public MyFansReportFragment_ViewBinding(MyFansReportFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFansReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}

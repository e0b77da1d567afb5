/*
 * Butterknife binding for TbkOrderListActivity. The constructor looks up the four annotated views
 * in the source view and stores them in the activity's fields. It then hooks the back and search
 * icons to the activity's doClick through debouncing listeners. unbind reverses all of this and
 * may run only once.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.NoScrollViewPager;

public class TbkOrderListActivity_ViewBinding implements Unbinder {
  private TbkOrderListActivity target;

  private View viewIvBack;

  private View viewIvOrderSearch;

  public TbkOrderListActivity_ViewBinding(TbkOrderListActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TbkOrderListActivity_ViewBinding(final TbkOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    // Kept so that unbind can detach the listener later.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_search, "method 'doClick'");
    viewIvOrderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TbkOrderListActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.viewpage = null;
    target.toolbar = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvOrderSearch.setOnClickListener(null);
    viewIvOrderSearch = null;
  }
}

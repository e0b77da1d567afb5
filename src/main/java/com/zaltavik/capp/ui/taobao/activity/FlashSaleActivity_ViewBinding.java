/*
 * Binds FlashSaleActivity's tab layout, pager and title fields to views under a root view; the
 * one-argument constructor uses the window's decor view. unbind clears the fields and throws
 * IllegalStateException if it is called again.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, through findRequiredViewAsType,
    // rather than later on first use.
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtabLayout = null;
    target.viewpage = null;
    target.tvTitle = null;
  }
}

/*
 * Connects HotSaleActivity's five annotated view fields to views in its layout, and clears them
 * again on unbind. Each field is looked up by id under a root view, and missing or mistyped views
 * fail at once. Calling unbind twice throws.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotSaleActivity_ViewBinding(HotSaleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the given type. The quoted field name appears
    // in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HotSaleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding keeps no reference to the activity.
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.layoutRoot = null;
    target.xtabLayout = null;
    target.viewpage = null;
  }
}

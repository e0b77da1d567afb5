/*
 * Puts the five views of the parcel-post screen (title, header image, root layout, tab strip and
 * pager) into ParcelPostActivity's fields and clears them again through ButterKnife's Unbinder
 * contract. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root view it is given.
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

public class ParcelPostActivity_ViewBinding implements Unbinder {
  private ParcelPostActivity target;

  public ParcelPostActivity_ViewBinding(ParcelPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParcelPostActivity_ViewBinding(ParcelPostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field, so the layout must hold all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ParcelPostActivity target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.layoutRoot = null;
    target.xtabLayout = null;
    target.viewpage = null;
  }
}

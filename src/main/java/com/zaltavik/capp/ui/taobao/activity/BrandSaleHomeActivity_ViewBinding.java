/*
 * Binds BrandSaleHomeActivity's title, tab layout and list fields by id from a root view, and
 * clears them again in unbind(). Any missing id or wrong view type makes the constructor throw.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class BrandSaleHomeActivity_ViewBinding implements Unbinder {
  private BrandSaleHomeActivity target;

  public BrandSaleHomeActivity_ViewBinding(BrandSaleHomeActivity target) {
    // Uses the window's decor view, so it only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSaleHomeActivity_ViewBinding(BrandSaleHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws, since the target is nulled first; the three fields become null
   * afterwards.
   */
  @Override
  public void unbind() {
    BrandSaleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xtabLayout = null;
    target.mainRecyclerView = null;
  }
}

/*
 * Looks up the activity's title text, refresh layout, goods grid and brand image by id and stores
 * them in its fields, and unbind clears those fields again. Each lookup fails with an exception
 * naming the field if the view is missing or has another type.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.RegularPolygonView;

public class BrandSaleShopGoodActivity_ViewBinding implements Unbinder {
  private BrandSaleShopGoodActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public BrandSaleShopGoodActivity_ViewBinding(BrandSaleShopGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSaleShopGoodActivity_ViewBinding(BrandSaleShopGoodActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.imageBrand = Utils.findRequiredViewAsType(source, R.id.image_brand, "field 'imageBrand'", RegularPolygonView.class);
  }

  @Override
  public void unbind() {
    BrandSaleShopGoodActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.viewMain = null;
    target.imageBrand = null;
  }
}

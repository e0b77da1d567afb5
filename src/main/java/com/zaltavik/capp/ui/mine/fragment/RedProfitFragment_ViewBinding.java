/*
 * Binds the fragment's four view fields and sets click listeners on two more views that forward to
 * target.doClick. The binder keeps those two clickable views so that unbind can remove their
 * listeners as well as clearing the fields. Apart from the added listeners, it works like the
 * other binders: each lookup fails if a view is missing.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class RedProfitFragment_ViewBinding implements Unbinder {
  private RedProfitFragment target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view7f090975;

  private View view7f0909aa;

  public RedProfitFragment_ViewBinding(final RedProfitFragment target, View source) {
    this.target = target;

    View view;
    target.tvMyRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_my_red_package, "field 'tvMyRedPackage'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_goods, "method 'doClick'");
    view7f090975 = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and drops repeat clicks that
    // come right after it, before calling doClick. The fragment also applies its own AntiShake
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // The same doClick handles both views and switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_js_info, "method 'doClick'");
    view7f0909aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RedProfitFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyRedPackage = null;
    target.refreshLayout = null;
    target.xtabLayout = null;
    target.viewpage = null;

    // The listeners are removed so the views no longer call into a fragment whose fields are
    // cleared.
    view7f090975.setOnClickListener(null);
    view7f090975 = null;
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
  }
}

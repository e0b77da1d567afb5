/*
 * Binds DailyExplosionActivity's annotated fields to views found under a root view, and sends
 * clicks on tv_left and layout_pdd to the activity's doClick. The constructor fills the fields and
 * fails through Utils when a required view is missing. It also keeps both clickable views so that
 * unbind can remove their listeners. unbind clears every field and listener, and a second call
 * throws IllegalStateException.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class DailyExplosionActivity_ViewBinding implements Unbinder {
  private DailyExplosionActivity target;

  private View view7f0909bf;

  private View view7f0905fd;

  public DailyExplosionActivity_ViewBinding(DailyExplosionActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DailyExplosionActivity_ViewBinding(final DailyExplosionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // tv_left is both a field and a click target, so it is looked up once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'doClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0909bf = view;
    // DebouncingOnClickListener filters rapid repeated clicks here, in addition to the AntiShake
    // check inside doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.layoutTopBg = Utils.findRequiredViewAsType(source, R.id.layout_top_bg, "field 'layoutTopBg'", RLinearLayout.class);
    // layout_pdd has no field; only its click listener is attached and kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_pdd, "method 'doClick'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyExplosionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.viewMain = null;
    target.ivHead = null;
    target.layoutRoot = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.viewRight = null;
    target.layoutTopBg = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0909bf.setOnClickListener(null);
    view7f0909bf = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
  }
}

/*
 * Connects the activity's view fields to views found under a root view, and sends clicks on the
 * back and search views to the activity's doClick. Both clickable views are kept so that unbind
 * can detach their listeners. unbind clears every field it set and can run only once.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.FixCardview;
import com.stx.xhb.androidx.XBanner;

public class RedEnvelopessClassifyActivity_ViewBinding implements Unbinder {
  private RedEnvelopessClassifyActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f090217;

  private View view7f0901c1;

  public RedEnvelopessClassifyActivity_ViewBinding(RedEnvelopessClassifyActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopessClassifyActivity_ViewBinding(final RedEnvelopessClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup needs the view to exist with the given type; the string names the field in the
    // error raised when it does not.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.classOfRedNameView = Utils.findRequiredViewAsType(source, R.id.classic_recycle, "field 'classOfRedNameView'", RecyclerView.class);
    target.classicRightView = Utils.findRequiredViewAsType(source, R.id.classic_right_view, "field 'classicRightView'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", FrameLayout.class);
    target.fxbanner = Utils.findRequiredViewAsType(source, R.id.fxbanner, "field 'fxbanner'", XBanner.class);
    target.fcvBanner = Utils.findRequiredViewAsType(source, R.id.fcv_banner, "field 'fcvBanner'", FixCardview.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    view7f090217 = view;
    // The debouncing listener filters rapid clicks before doClick applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search, "method 'doClick'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedEnvelopessClassifyActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mToolbar = null;
    target.classOfRedNameView = null;
    target.classicRightView = null;
    target.layoutBottom = null;
    target.fxbanner = null;
    target.fcvBanner = null;

    // Removing the listeners means the views no longer refer to the activity through the click
    // callbacks.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}

/*
 * Connects MyFansSearchActivity's annotated fields and click handler to views in the layout, and
 * disconnects them in unbind. The constructors look up each view by id and assign it to the
 * matching activity field. The back and search views forward their clicks to the activity's
 * doClick. unbind clears the fields and the listeners and may be called only once.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class MyFansSearchActivity_ViewBinding implements Unbinder {
  private MyFansSearchActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f090217;

  private View view7f090a8b;

  @UiThread
  public MyFansSearchActivity_ViewBinding(MyFansSearchActivity target) {
    // This form searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansSearchActivity_ViewBinding(final MyFansSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view is not of the expected
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    view7f090217 = view;
    // Both clickable views call the same doClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'doClick'");
    view7f090a8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansSearchActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.et_search = null;
    target.toolbar = null;

    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090a8b.setOnClickListener(null);
    view7f090a8b = null;
  }
}

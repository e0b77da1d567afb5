/*
 * Butter Knife binding for NewRedBeanHomeActivity. The constructor looks up the four annotated
 * views in the layout, stores them in the activity's fields, and attaches listeners that forward
 * clicks on the two annotated buttons to doClick. unbind undoes all of this once.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class NewRedBeanHomeActivity_ViewBinding implements Unbinder {
  private NewRedBeanHomeActivity target;

  private View view757;

  private View view7cd;

  /**
   * Uses the window's decor view as the root, so views are searched in the whole activity layout.
   */
  public NewRedBeanHomeActivity_ViewBinding(NewRedBeanHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewRedBeanHomeActivity_ViewBinding(final NewRedBeanHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so a
    // layout change that drops one of these ids fails right here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    // tv_title_right is both a field and a click target, so it is found once, cast for the field,
    // and kept in view757 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvMyRedBean = Utils.findRequiredViewAsType(source, R.id.tv_my_red_bean, "field 'tvMyRedBean'", TextView.class);
    // tv_increase_red_bean is bound only for its click, with no field, so view7cd is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_increase_red_bean, "method 'doClick'");
    view7cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRedBeanHomeActivity target = this.target;
    // A second unbind call throws. Clearing the fields and listeners stops the views from keeping
    // the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitleRight = null;
    target.tvMyRedBean = null;

    view757.setOnClickListener(null);
    view757 = null;
    view7cd.setOnClickListener(null);
    view7cd = null;
  }
}

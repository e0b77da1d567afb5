/*
 * Binds the views of the main tab screen to fields of a MainActivity and wires four tab containers
 * to its single click handler. The constructor looks up every required view under a root view,
 * casts it to the field's type, and attaches debouncing click listeners that forward to
 * target.onViewClicked. References to the four clickable views are kept so that unbind can detach
 * their listeners. unbind then nulls the activity's fields and can run only once per binding.
 */
package com.zaltavik.capp.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners and drop them.
   */
  private View viewMainTabMy;

  private View viewMainTabHome;

  private View viewMainTabOrder;

  private View viewMainTabShopping;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the root or the view is not
    // of the given class; the quoted string names the member in that error.
    target.ivMainTabHome = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_home, "field 'ivMainTabHome'", ImageView.class);
    target.tvMainTabHome = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_home, "field 'tvMainTabHome'", TextView.class);
    target.ivMainTabShopping = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_shopping, "field 'ivMainTabShopping'", ImageView.class);
    target.tvMainTabShopping = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_shopping, "field 'tvMainTabShopping'", TextView.class);
    target.ivMainTabMy = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_my, "field 'ivMainTabMy'", ImageView.class);
    target.tvMainTabMy = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_my, "field 'tvMainTabMy'", TextView.class);
    target.layoutGoshopping = Utils.findRequiredViewAsType(source, R.id.layout_goshopping, "field 'layoutGoshopping'", LinearLayout.class);
    target.ivMainTabOrder = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_order, "field 'ivMainTabOrder'", ImageView.class);
    target.tvMainTabOrder = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_order, "field 'tvMainTabOrder'", TextView.class);
    // The shopping tab container is both stored in a field and made clickable, so it is fetched
    // untyped once and then cast, reusing the same view for the listener.
    view = Utils.findRequiredView(source, R.id.ll_main_tab_shopping, "field 'llMaintabShopping' and method 'onViewClicked'");
    target.llMaintabShopping = Utils.castView(view, R.id.ll_main_tab_shopping, "field 'llMaintabShopping'", LinearLayout.class);
    viewMainTabShopping = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity must tell
    // the tabs apart by the view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The home, order and my containers get a listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "method 'onViewClicked'");
    viewMainTabHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_order, "method 'onViewClicked'");
    viewMainTabOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_my, "method 'onViewClicked'");
    viewMainTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A binding is single-use: after the first unbind the target is null and any further call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainTabHome = null;
    target.tvMainTabHome = null;
    target.ivMainTabShopping = null;
    target.tvMainTabShopping = null;
    target.ivMainTabMy = null;
    target.tvMainTabMy = null;
    target.layoutGoshopping = null;
    target.ivMainTabOrder = null;
    target.tvMainTabOrder = null;
    target.llMaintabShopping = null;

    // Removing the listeners stops them from calling back into the activity after its fields are
    // cleared.
    viewMainTabShopping.setOnClickListener(null);
    viewMainTabShopping = null;
    viewMainTabHome.setOnClickListener(null);
    viewMainTabHome = null;
    viewMainTabOrder.setOnClickListener(null);
    viewMainTabOrder = null;
    viewMainTabMy.setOnClickListener(null);
    viewMainTabMy = null;
  }
}

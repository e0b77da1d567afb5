/*
 * Connects CodeLoginActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and routes taps on five views to the activity's doClick; unbind reverses
 * all of this. The one-argument constructor searches the window's decor view. unbind may run only
 * once: it clears target, so a second call throws.
 */
package com.zaltavik.capp.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.EditTextWithDel;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Each view7f... field keeps a clickable view so unbind can remove its listener. tv_code is the
   * only one of these that is also stored as an activity field.
   */
  private View view7f090949;

  private View view7f0909cc;

  private View view7f090a76;

  private View view7f090b0e;

  private View view7f090b10;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout or the view has the
    // wrong type, so a layout mismatch surfaces at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDel.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'doClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f090949 = view;
    // Each listener is ButterKnife's DebouncingOnClickListener, which ignores a click that follows
    // another too closely. This happens before the activity's own AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'doClick'");
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'doClick'");
    view7f090a76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'doClick'");
    view7f090b0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'doClick'");
    view7f090b10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // target is cleared before the fields, so this check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.checkbox = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    view7f090949.setOnClickListener(null);
    view7f090949 = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f090a76.setOnClickListener(null);
    view7f090a76 = null;
    view7f090b0e.setOnClickListener(null);
    view7f090b0e = null;
    view7f090b10.setOnClickListener(null);
    view7f090b10 = null;
  }
}

/*
 * Connects WalletRechargeActivity's view fields and click handling to a layout. The constructor
 * looks up each required view by id, stores four of them in the activity's fields, and attaches to
 * eight views a listener that forwards the click to the activity's doClick. Each clicked view is
 * also kept in its own field here, so that unbind can detach its listener later. unbind is the
 * only teardown step and may run once; it clears the activity's fields and every listener and view
 * reference held here.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private WalletRechargeActivity target;

  /**
   * Holds the iv_wx view so that unbind can remove its listener; the seven view fields that follow
   * hold the other clickable views for the same reason, in the order they are bound.
   */
  private View view7f0901b0;

  private View view7f0901cd;

  private View view7f0902c3;

  private View view7f0901ec;

  private View view7f0901f2;

  private View view7f0901f3;

  private View view7f0901ef;

  private View view7f0902cf;

  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content when binding runs; findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // etMoney and checkBox need only a typed lookup; they get no click binding and no field here.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'doClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view7f0901b0 = view;
    // DebouncingOnClickListener drops a click that follows another too closely; a click that
    // passes is forwarded to the activity's doClick, which applies its own AntiShake check as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb' and method 'doClick'");
    target.ivZfb = Utils.castView(view, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
    // tv_ljcz and the later views are bound only for the click method, so the activity has no
    // field for them and the view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ljcz, "method 'doClick'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_100, "method 'doClick'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_200, "method 'doClick'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_500, "method 'doClick'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_1000, "method 'doClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_xy, "method 'doClick'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity fails with a
    // NullPointerException instead of reaching detached views.
    target.etMoney = null;
    target.ivWx = null;
    target.ivZfb = null;
    target.checkBox = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which holds
    // the activity as its captured target.
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}

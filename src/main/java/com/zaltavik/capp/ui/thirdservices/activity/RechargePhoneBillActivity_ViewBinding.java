/*
 * Binds the views of a phone-bill recharge screen into the activity's fields and routes clicks on
 * five views to the activity's single doClick method, then undoes both in unbind. Both
 * constructors run on the UI thread; the one-argument form searches the window's whole decor view,
 * so the layout must already be inflated. Each click goes through a DebouncingOnClickListener,
 * which ignores further clicks until it re-enables itself. The private View fields exist only so
 * unbind can detach those listeners, and unbind may run once, as a second call throws.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.LockableNestedScrollView;
import com.zaltavik.capp.widget.LockableRecyleView;
import com.zaltavik.capp.widget.NumberFormatEditText;

public class RechargePhoneBillActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RechargePhoneBillActivity target;

  /**
   * Kept only so unbind can remove the listener on this view, since the activity has no field for
   * it; the other four View fields below serve the same purpose.
   */
  private View tvTitleRightView;

  private View ivTxlView;

  private View viewOutView;

  private View tvClearView;

  private View ivRuleView;

  /**
   * Uses the window's decor view as the search root, so every required id must be present
   * somewhere in the activity's current content.
   */
  @UiThread
  public RechargePhoneBillActivity_ViewBinding(RechargePhoneBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view is not of the given
   * class. The quoted text names the field in that error message.
   */
  @UiThread
  public RechargePhoneBillActivity_ViewBinding(final RechargePhoneBillActivity target,
      View source) {
    this.target = target;

    target.tvWxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'tvWxts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", RTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NumberFormatEditText.class);
    target.layoutInputPhone = Utils.findRequiredViewAsType(source, R.id.layout_input_phone, "field 'layoutInputPhone'", RelativeLayout.class);
    target.popupRecyclerView = Utils.findRequiredViewAsType(source, R.id.popup_recyclerView, "field 'popupRecyclerView'", LockableRecyleView.class);
    target.layoutPopup = Utils.findRequiredViewAsType(source, R.id.layout_popup, "field 'layoutPopup'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.LockableNes = Utils.findRequiredViewAsType(source, R.id.Lockable_nes, "field 'LockableNes'", LockableNestedScrollView.class);
    // One local is reused for each clickable view. All five listeners pass the tapped view to the
    // same doClick, which must branch on the view's id.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'doClick'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txl, "method 'doClick'");
    ivTxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_out, "method 'doClick'");
    viewOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'doClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'doClick'");
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Clears target before anything else so a second call fails fast. It then nulls each bound field
   * and detaches all five listeners, so the views no longer hold the activity through the
   * anonymous listener classes.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargePhoneBillActivity target = this.target;
    // Guards against unbinding twice; by this point the fields and listeners were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxts = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.tvLocation = null;
    target.etPhone = null;
    target.layoutInputPhone = null;
    target.popupRecyclerView = null;
    target.layoutPopup = null;
    target.layoutContent = null;
    target.LockableNes = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivTxlView.setOnClickListener(null);
    ivTxlView = null;
    viewOutView.setOnClickListener(null);
    viewOutView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
  }
}

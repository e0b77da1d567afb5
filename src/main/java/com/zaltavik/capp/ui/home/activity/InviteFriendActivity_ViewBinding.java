/*
 * Wires InviteFriendActivity to its layout: the constructor looks up each view by id in the given
 * root, stores xbanner, tvTitleRight and tvMyCode into the activity's fields, and gives the
 * title-right, invite-now and copy-code views listeners that all forward to the activity's
 * doClick. The one-argument constructor uses the window's decor view as root, so the layout must
 * already be set. unbind undoes both steps and can run only once.
 */
package com.zaltavik.capp.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;
import com.stx.xhb.androidx.XBanner;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Views that got listeners are kept so unbind can remove them; invite-now and copy-code have no
   * activity field, so these are their only references here.
   */
  private View tvTitleRightView;

  private View tvNowInviteView;

  private View tvCopyCodeView;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not in the root, with the quoted text naming the field or
    // method in the message.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Clicks pass through butterknife's debouncing listener before reaching doClick, which also
    // applies AntiShake.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_invite, "method 'doClick'");
    tvNowInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'doClick'");
    tvCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
    target.tvTitleRight = null;
    target.tvMyCode = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvNowInviteView.setOnClickListener(null);
    tvNowInviteView = null;
    tvCopyCodeView.setOnClickListener(null);
    tvCopyCodeView = null;
  }
}

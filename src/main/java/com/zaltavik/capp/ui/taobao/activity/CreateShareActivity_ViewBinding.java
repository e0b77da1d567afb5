/*
 * Connects the share screen's views to CreateShareActivity: sixteen activity fields are filled
 * from the view tree by id, and thirteen views get click listeners that all forward to the
 * activity's single doClick method, so that method must tell clicks apart by the view it receives.
 * The clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners, and unbind nulls the activity's fields too. Construction must happen after the layout
 * is set, and unbind may run only once.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.ShareSelectedTagView;

public class CreateShareActivity_ViewBinding implements Unbinder {
  private CreateShareActivity target;

  /**
   * Clickable views held so unbind can remove their listeners; the last three, for save, copy URL
   * and copywriting, have no matching field on the activity.
   */
  private View tvImagsTitleClick;
  private View tvWxClick;
  private View tvFriendClick;
  private View layoutRewardClick;
  private View tagSaveMoneyClick;
  private View tagAmoyPasswordClick;
  private View tagOrderAddressClick;
  private View tagAppDownloadUrlClick;
  private View tagInviteCodeClick;
  private View tvCopyTbpwdClick;
  private View tvSaveClick;
  private View tvCopyurlClick;
  private View tvCopywritingClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place.
   */
  public CreateShareActivity_ViewBinding(CreateShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener captures it; each listener therefore keeps
   * the activity reachable from its view until unbind removes it.
   */
  public CreateShareActivity_ViewBinding(final CreateShareActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once, then cast for the activity
    // field, remembered for unbind and given its listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // failed; castView then fails separately if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_imags_title, "field 'tvImagsTitle' and method 'doClick'");
    target.tvImagsTitle = Utils.castView(view, R.id.tv_imags_title, "field 'tvImagsTitle'", TextView.class);
    tvImagsTitleClick = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous accepted click, and that disabled state is shared by every
    // such listener, so two fast taps on different buttons give only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // Display-only views use the combined lookup-and-cast helper and get no listener.
    target.tvShareWenan = Utils.findRequiredViewAsType(source, R.id.tv_share_wenan, "field 'tvShareWenan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'doClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'doClick'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    tvFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    target.tvRedEnvelopeNum = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_num, "field 'tvRedEnvelopeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reward, "field 'layoutReward' and method 'doClick'");
    target.layoutReward = Utils.castView(view, R.id.layout_reward, "field 'layoutReward'", RRelativeLayout.class);
    layoutRewardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // The five tag views are bound as ShareSelectedTagView, so the layout must use that widget for
    // these ids or the cast fails.
    view = Utils.findRequiredView(source, R.id.tag_save_money, "field 'tagSaveMoney' and method 'doClick'");
    target.tagSaveMoney = Utils.castView(view, R.id.tag_save_money, "field 'tagSaveMoney'", ShareSelectedTagView.class);
    tagSaveMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_amoy_password, "field 'tagAmoyPassword' and method 'doClick'");
    target.tagAmoyPassword = Utils.castView(view, R.id.tag_amoy_password, "field 'tagAmoyPassword'", ShareSelectedTagView.class);
    tagAmoyPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_order_address, "field 'tagOrderAddress' and method 'doClick'");
    target.tagOrderAddress = Utils.castView(view, R.id.tag_order_address, "field 'tagOrderAddress'", ShareSelectedTagView.class);
    tagOrderAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_app_download_url, "field 'tagAppDownloadUrl' and method 'doClick'");
    target.tagAppDownloadUrl = Utils.castView(view, R.id.tag_app_download_url, "field 'tagAppDownloadUrl'", ShareSelectedTagView.class);
    tagAppDownloadUrlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_invite_code, "field 'tagInviteCode' and method 'doClick'");
    target.tagInviteCode = Utils.castView(view, R.id.tag_invite_code, "field 'tagInviteCode'", ShareSelectedTagView.class);
    tagInviteCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.layoutImageCreateView = Utils.findRequiredViewAsType(source, R.id.layout_image_create_view, "field 'layoutImageCreateView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_tbpwd, "field 'tvCopyTbpwd' and method 'doClick'");
    // Bound as RTextView; a plain TextView under this id in the layout would fail the cast.
    target.tvCopyTbpwd = Utils.castView(view, R.id.tv_copy_tbpwd, "field 'tvCopyTbpwd'", RTextView.class);
    tvCopyTbpwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.layoutCreateShareLab = Utils.findRequiredViewAsType(source, R.id.layout_create_share_lab, "field 'layoutCreateShareLab'", LinearLayout.class);
    // For save, copy URL and copywriting only the click is wired; the activity has no field for
    // them, so the lookup message names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'doClick'");
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyurl, "method 'doClick'");
    tvCopyurlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copywriting, "method 'doClick'");
    tvCopywritingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  /**
   * Activity fields are cleared first, then each of the thirteen click views loses its listener;
   * removing the listener drops the anonymous object that holds the activity, so the view no
   * longer references it.
   */
  @Override
  public void unbind() {
    CreateShareActivity target = this.target;
    // Calling unbind twice throws, since the click-view fields are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvImagsTitle = null;
    target.tvShareWenan = null;
    target.tvWx = null;
    target.tvFriend = null;
    target.tvShareText = null;
    target.tvRedEnvelopeNum = null;
    target.layoutReward = null;
    target.tagSaveMoney = null;
    target.tagAmoyPassword = null;
    target.tagOrderAddress = null;
    target.tagAppDownloadUrl = null;
    target.tagInviteCode = null;
    target.layoutImageCreateView = null;
    target.tvCopyTbpwd = null;
    target.layoutCreateShareLab = null;

    tvImagsTitleClick.setOnClickListener(null);
    tvImagsTitleClick = null;
    tvWxClick.setOnClickListener(null);
    tvWxClick = null;
    tvFriendClick.setOnClickListener(null);
    tvFriendClick = null;
    layoutRewardClick.setOnClickListener(null);
    layoutRewardClick = null;
    tagSaveMoneyClick.setOnClickListener(null);
    tagSaveMoneyClick = null;
    tagAmoyPasswordClick.setOnClickListener(null);
    tagAmoyPasswordClick = null;
    tagOrderAddressClick.setOnClickListener(null);
    tagOrderAddressClick = null;
    tagAppDownloadUrlClick.setOnClickListener(null);
    tagAppDownloadUrlClick = null;
    tagInviteCodeClick.setOnClickListener(null);
    tagInviteCodeClick = null;
    tvCopyTbpwdClick.setOnClickListener(null);
    tvCopyTbpwdClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvCopyurlClick.setOnClickListener(null);
    tvCopyurlClick = null;
    tvCopywritingClick.setOnClickListener(null);
    tvCopywritingClick = null;
  }
}

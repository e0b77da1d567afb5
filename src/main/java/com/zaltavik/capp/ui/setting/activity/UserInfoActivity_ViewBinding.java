/*
 * Binds UserInfoActivity's views to its fields by id and sends clicks on nine profile rows to the
 * activity's single doClick(View) handler. The constructor finds each view under a root view,
 * stores it into the activity's field, and for clickable rows also keeps the View here and
 * attaches a listener. unbind() undoes both: it clears every bound field on the activity, then
 * detaches the nine click listeners. The object is meant for one bind followed by one unbind, with
 * the target reference marking which state it is in.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and treats null as "already
   * cleared".
   */
  private UserInfoActivity target;

  /**
   * This and the eight View fields below hold the clickable rows only so that unbind() can remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View viewLayoutUserHead;

  private View viewLayoutNickname;

  private View viewLayoutPhoneNumber;

  private View viewLayoutSettingWx;

  private View viewLayoutSex;

  private View viewLayoutBirthday;

  private View viewLayoutArea;

  private View viewLayoutJob;

  private View viewLayoutShoppingPreferences;

  /**
   * Searches the whole window's decor view, so this form only works after the activity has set its
   * content view; otherwise every required lookup fails.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife required lookup throws if the id is absent under source or the view has the
   * wrong type, using the quoted description in the message. A layout missing any one of these ids
   * therefore stops construction partway, with only the earlier fields assigned and no unbinder
   * returned.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.mtoolbar, "field 'mtoolbar'", Toolbar.class);
    target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
    // Lookup and cast are split so the same View can be cast into the field, kept for unbind(),
    // and given a listener; the description names both the field and the click method it serves.
    view = Utils.findRequiredView(source, R.id.layout_user_head, "field 'layoutUserHead' and method 'doClick'");
    target.layoutUserHead = Utils.castView(view, R.id.layout_user_head, "field 'layoutUserHead'", LinearLayout.class);
    viewLayoutUserHead = view;
    // The debouncing listener drops a further click that comes before the one in progress has been
    // handled, so fast double taps open a row's action once. All nine rows call the same
    // target.doClick, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // The label text views are bound in between the rows they sit in; the order only matters for
    // which fields are set if a later lookup throws.
    target.tvNicknameLab = Utils.findRequiredViewAsType(source, R.id.tv_nickname_lab, "field 'tvNicknameLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'doClick'");
    target.layoutNickname = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
    viewLayoutNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.tvPhoneNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_lab, "field 'tvPhoneNumberLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_phone_number, "field 'layoutPhoneNumber' and method 'doClick'");
    target.layoutPhoneNumber = Utils.castView(view, R.id.layout_phone_number, "field 'layoutPhoneNumber'", LinearLayout.class);
    viewLayoutPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.tvSettingWx = Utils.findRequiredViewAsType(source, R.id.tv_settingwx_wx, "field 'tvSettingWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_setting_wx, "field 'layoutSettingWx' and method 'doClick'");
    target.layoutSettingWx = Utils.castView(view, R.id.layout_setting_wx, "field 'layoutSettingWx'", LinearLayout.class);
    viewLayoutSettingWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // Sex, birthday, area, job and shopping preference rows have no label binding here; their
    // values are shown through tvSex, tvBirthday, tvAddress, tvJob and tvShoppingPreferences,
    // bound at the end.
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'doClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "field 'layoutBirthday' and method 'doClick'");
    target.layoutBirthday = Utils.castView(view, R.id.layout_birthday, "field 'layoutBirthday'", LinearLayout.class);
    viewLayoutBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'doClick'");
    target.layoutArea = Utils.castView(view, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    viewLayoutArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job, "field 'layoutJob' and method 'doClick'");
    target.layoutJob = Utils.castView(view, R.id.layout_job, "field 'layoutJob'", LinearLayout.class);
    viewLayoutJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopping_preferences, "field 'layoutShoppingPreferences' and method 'doClick'");
    target.layoutShoppingPreferences = Utils.castView(view, R.id.layout_shopping_preferences, "field 'layoutShoppingPreferences'", LinearLayout.class);
    viewLayoutShoppingPreferences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    // From here on the fields are display-only and get no click listener, so unbind() only nulls
    // them.
    target.tvRegistTime = Utils.findRequiredViewAsType(source, R.id.tv_regist_time, "field 'tvRegistTime'", TextView.class);
    target.layoutRegistTime = Utils.findRequiredViewAsType(source, R.id.layout_regist_time, "field 'layoutRegistTime'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvShoppingPreferences = Utils.findRequiredViewAsType(source, R.id.tv_shopping_preferences, "field 'tvShoppingPreferences'", TextView.class);
  }

  /**
   * Calling unbind() twice throws IllegalStateException; the target is cleared before any other
   * work so that a second call hits that check.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so after unbinding
    // any code that touches them gets null.
    target.tvTitle = null;
    target.ivHeadCenter = null;
    target.tvTitleRight = null;
    target.mtoolbar = null;
    target.rivUserHead = null;
    target.layoutUserHead = null;
    target.tvNicknameLab = null;
    target.layoutNickname = null;
    target.tvPhoneNumberLab = null;
    target.layoutPhoneNumber = null;
    target.tvSettingWx = null;
    target.layoutSettingWx = null;
    target.layoutSex = null;
    target.layoutBirthday = null;
    target.layoutArea = null;
    target.layoutJob = null;
    target.layoutShoppingPreferences = null;
    target.tvRegistTime = null;
    target.layoutRegistTime = null;
    target.refreshLayout = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvJob = null;
    target.tvShoppingPreferences = null;

    // Each listener is removed before its reference is dropped; this relies on the constructor
    // having finished, since only then are all nine kept views non-null.
    viewLayoutUserHead.setOnClickListener(null);
    viewLayoutUserHead = null;
    viewLayoutNickname.setOnClickListener(null);
    viewLayoutNickname = null;
    viewLayoutPhoneNumber.setOnClickListener(null);
    viewLayoutPhoneNumber = null;
    viewLayoutSettingWx.setOnClickListener(null);
    viewLayoutSettingWx = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutBirthday.setOnClickListener(null);
    viewLayoutBirthday = null;
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
    viewLayoutJob.setOnClickListener(null);
    viewLayoutJob = null;
    viewLayoutShoppingPreferences.setOnClickListener(null);
    viewLayoutShoppingPreferences = null;
  }
}

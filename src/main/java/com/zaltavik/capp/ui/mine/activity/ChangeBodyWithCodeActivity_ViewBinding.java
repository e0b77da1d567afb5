/*
 * Connects ChangeBodyWithCodeActivity's fields to views looked up by id: several LinearLayout
 * sections, the EditTextWithDel inputs inside them and their text labels. Five clickable text
 * views are wired to the activity's single doClick(View). Because every one of them passes in the
 * clicked view, that one handler has to tell them apart by it. Every lookup is required, so a
 * layout missing any of these ids, or holding the wrong view class, fails when the binding is
 * constructed. unbind clears every field and detaches all five listeners.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.EditTextWithDel;

public class ChangeBodyWithCodeActivity_ViewBinding implements Unbinder {
  private ChangeBodyWithCodeActivity target;

  /**
   * These five fields hold the clickable views so unbind can detach their listeners after the
   * matching activity fields are nulled. Each one is assigned in the constructor together with its
   * listener.
   */
  private View tvZfbCodeTextView;

  private View tvChangePwdCodeTextView;

  private View tvSureChangeView;

  private View tvChangePhoneGetcodeView;

  private View tvSetPayPwdCodeTextView;

  @UiThread
  public ChangeBodyWithCodeActivity_ViewBinding(ChangeBodyWithCodeActivity target) {
    // This constructor searches the window's decor view, so the activity must have set its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBodyWithCodeActivity_ViewBinding(final ChangeBodyWithCodeActivity target, View source) {
    // target is stored first because unbind uses it as the flag that shows whether binding is
    // still active.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etBindZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_bind_zfb_account, "field 'etBindZfbAccount'", EditTextWithDel.class);
    target.etZfbAccountName = Utils.findRequiredViewAsType(source, R.id.et_zfb_account_name, "field 'etZfbAccountName'", EditTextWithDel.class);
    target.etInputZfbCode = Utils.findRequiredViewAsType(source, R.id.et_input_zfb_code, "field 'etInputZfbCode'", EditTextWithDel.class);
    // The description string names both the field and the click method, so if this id is absent
    // the resulting exception shows what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_zfb_code_text, "field 'tvZfbCodeText' and method 'doClick'");
    target.tvZfbCodeText = Utils.castView(view, R.id.tv_zfb_code_text, "field 'tvZfbCodeText'", TextView.class);
    tvZfbCodeTextView = view;
    // Each debounced listener drops a click arriving while another is still pending, so rapid taps
    // across these buttons reach doClick only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Sections are bound alongside their inputs. Which section is visible is left to the activity,
    // and the binding only supplies the references.
    target.layoutBindZfb = Utils.findRequiredViewAsType(source, R.id.layout_bind_zfb, "field 'layoutBindZfb'", LinearLayout.class);
    target.tvYuanPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_yuan_phone_no, "field 'tvYuanPhoneNo'", TextView.class);
    target.etChangePhoneInputNew = Utils.findRequiredViewAsType(source, R.id.et_change_phone_input_new, "field 'etChangePhoneInputNew'", EditTextWithDel.class);
    target.etChangePhoneInputCode = Utils.findRequiredViewAsType(source, R.id.et_change_phone_input_code, "field 'etChangePhoneInputCode'", EditTextWithDel.class);
    target.layoutChangePhone = Utils.findRequiredViewAsType(source, R.id.layout_change_phone, "field 'layoutChangePhone'", LinearLayout.class);
    target.tvChangePwdPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd_phone_no, "field 'tvChangePwdPhoneNo'", TextView.class);
    target.etInputChangePwdCode = Utils.findRequiredViewAsType(source, R.id.et_input_change_pwd_code, "field 'etInputChangePwdCode'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pwd_code_text, "field 'tvChangePwdCodeText' and method 'doClick'");
    target.tvChangePwdCodeText = Utils.castView(view, R.id.tv_change_pwd_code_text, "field 'tvChangePwdCodeText'", TextView.class);
    tvChangePwdCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etChangePwdNewPwd = Utils.findRequiredViewAsType(source, R.id.et_change_pwd_new_pwd, "field 'etChangePwdNewPwd'", EditTextWithDel.class);
    target.etChangePwdSurePwd = Utils.findRequiredViewAsType(source, R.id.et_change_pwd_sure_pwd, "field 'etChangePwdSurePwd'", EditTextWithDel.class);
    target.layoutChangePwd = Utils.findRequiredViewAsType(source, R.id.layout_change_pwd, "field 'layoutChangePwd'", LinearLayout.class);
    target.tvSettingPaypwdPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_setting_paypwd_phone_no, "field 'tvSettingPaypwdPhoneNo'", TextView.class);
    target.etInputSettingPaypwdPaypwd = Utils.findRequiredViewAsType(source, R.id.et_input_setting_paypwd_paypwd, "field 'etInputSettingPaypwdPaypwd'", EditTextWithDel.class);
    target.etSettingPaypwdSurePwd = Utils.findRequiredViewAsType(source, R.id.et_setting_paypwd_sure_pwd, "field 'etSettingPaypwdSurePwd'", EditTextWithDel.class);
    target.layoutSettingPaypwd = Utils.findRequiredViewAsType(source, R.id.layout_setting_paypwd, "field 'layoutSettingPaypwd'", LinearLayout.class);
    // The confirm button shares the doClick target with the code-request labels, so adding a new
    // clickable here means doClick must also recognise its view.
    view = Utils.findRequiredView(source, R.id.tv_sure_change, "field 'tvSureChange' and method 'doClick'");
    target.tvSureChange = Utils.castView(view, R.id.tv_sure_change, "field 'tvSureChange'", TextView.class);
    tvSureChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_getcode, "field 'tvChangePhoneGetcode' and method 'doClick'");
    target.tvChangePhoneGetcode = Utils.castView(view, R.id.tv_change_phone_getcode, "field 'tvChangePhoneGetcode'", TextView.class);
    tvChangePhoneGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etSetPayPwdCode = Utils.findRequiredViewAsType(source, R.id.et_set_pay_pwd_code, "field 'etSetPayPwdCode'", EditTextWithDel.class);
    // This is the last of the five click bindings, and its field assignment and listener follow
    // the same three-step pattern as the others: find the view, cast it into the field, then keep
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_set_pay_pwd_code_text, "field 'tvSetPayPwdCodeText' and method 'doClick'");
    target.tvSetPayPwdCodeText = Utils.castView(view, R.id.tv_set_pay_pwd_code_text, "field 'tvSetPayPwdCodeText'", TextView.class);
    tvSetPayPwdCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The remaining lookups are plain field bindings with no listeners. A field added to the
    // activity must be bound here and cleared in unbind, or it stays stale after unbind.
    target.tvZfbPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_zfb_phone_no, "field 'tvZfbPhoneNo'", TextView.class);
    target.layoutRealNameCertification = Utils.findRequiredViewAsType(source, R.id.layout_real_name_certification, "field 'layoutRealNameCertification'", LinearLayout.class);
    target.etRealNameCertificationName = Utils.findRequiredViewAsType(source, R.id.et_real_name_certification_name, "field 'etRealNameCertificationName'", EditTextWithDel.class);
    target.etRealNameCertificationPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_real_name_certification_phone_no, "field 'etRealNameCertificationPhoneNo'", EditTextWithDel.class);
    target.etRealNameCertificationIdNumber = Utils.findRequiredViewAsType(source, R.id.et_real_name_certification_id_number, "field 'etRealNameCertificationIdNumber'", EditTextWithDel.class);
    target.layoutWxts = Utils.findRequiredViewAsType(source, R.id.layout_wxts, "field 'layoutWxts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBodyWithCodeActivity target = this.target;
    // A second call throws instead of silently passing, because target was already cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. After unbind, code in the
    // activity must not touch these fields.
    target.tvTitle = null;
    target.etBindZfbAccount = null;
    target.etZfbAccountName = null;
    target.etInputZfbCode = null;
    target.tvZfbCodeText = null;
    target.layoutBindZfb = null;
    target.tvYuanPhoneNo = null;
    target.etChangePhoneInputNew = null;
    target.etChangePhoneInputCode = null;
    target.layoutChangePhone = null;
    target.tvChangePwdPhoneNo = null;
    target.etInputChangePwdCode = null;
    target.tvChangePwdCodeText = null;
    target.etChangePwdNewPwd = null;
    target.etChangePwdSurePwd = null;
    target.layoutChangePwd = null;
    target.tvSettingPaypwdPhoneNo = null;
    target.etInputSettingPaypwdPaypwd = null;
    target.etSettingPaypwdSurePwd = null;
    target.layoutSettingPaypwd = null;
    target.tvSureChange = null;
    target.tvChangePhoneGetcode = null;
    target.etSetPayPwdCode = null;
    target.tvSetPayPwdCodeText = null;
    target.tvZfbPhoneNo = null;
    target.layoutRealNameCertification = null;
    target.etRealNameCertificationName = null;
    target.etRealNameCertificationPhoneNo = null;
    target.etRealNameCertificationIdNumber = null;
    target.layoutWxts = null;

    // Listeners are detached only after the fields are cleared. Each view is nulled right after
    // its listener is removed, so the binding keeps no view references once unbind returns.
    tvZfbCodeTextView.setOnClickListener(null);
    tvZfbCodeTextView = null;
    tvChangePwdCodeTextView.setOnClickListener(null);
    tvChangePwdCodeTextView = null;
    tvSureChangeView.setOnClickListener(null);
    tvSureChangeView = null;
    tvChangePhoneGetcodeView.setOnClickListener(null);
    tvChangePhoneGetcodeView = null;
    tvSetPayPwdCodeTextView.setOnClickListener(null);
    tvSetPayPwdCodeTextView = null;
  }
}

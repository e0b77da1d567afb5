/*
 * Sets the pay password, binds Alipay, changes the phone number or sends real-name certification,
 * one flow per screen, chosen by the "setting_type" extra. initEventAndData shows the matching
 * section and texts. doClick sends code buttons to getCode and the submit button to sure(), which
 * checks that section's inputs and calls ChangeBodyWithCodePresenter. The presenter answers
 * through success callbacks, which update the cached UserInfoResponBean and go through
 * finishWithUser, and through countdown callbacks, which drive all code buttons together.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.ChangeBodyWithCodeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.AlipayBindRequestBean;
import com.zaltavik.capp.model.bean.request.MobileModifyRequestBean;
import com.zaltavik.capp.model.bean.request.PayPasswordRequestBean;
import com.zaltavik.capp.model.bean.request.RealnameCertificationRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.SettingResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.ChangeBodyWithCodePresenter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.EditTextWithDel;

/**
 * Changes verified with an SMS code. The "setting_type" extra picks the section shown:
 * 2 set the pay password, 3 bind Alipay, 4 change the phone number (code sent to the new number),
 * 6 real-name certification (no code).
 */
public class ChangeBodyWithCodeActivity extends BaseActivity<ChangeBodyWithCodePresenter> implements ChangeBodyWithCodeContract.View {

    /**
     * Values of the "setting_type" extra; 2 is also the default when the extra is missing.
     */
    public static final int TYPE_PAY_PWD = 2;
    public static final int TYPE_BIND_ZFB = 3;
    public static final int TYPE_CHANGE_PHONE = 4;
    public static final int TYPE_REAL_NAME = 6;

    /**
     * One layout holds every section, so views of sections hidden for the current type are bound
     * too.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_bind_zfb_account)
    EditTextWithDel etBindZfbAccount;
    @BindView(R.id.et_zfb_account_name)
    EditTextWithDel etZfbAccountName;
    @BindView(R.id.et_input_zfb_code)
    EditTextWithDel etInputZfbCode;
    @BindView(R.id.layout_bind_zfb)
    LinearLayout layoutBindZfb;
    @BindView(R.id.tv_yuan_phone_no)
    TextView tvYuanPhoneNo;
    @BindView(R.id.et_change_phone_input_new)
    EditTextWithDel etChangePhoneInputNew;
    @BindView(R.id.et_change_phone_input_code)
    EditTextWithDel etChangePhoneInputCode;
    @BindView(R.id.layout_change_phone)
    LinearLayout layoutChangePhone;
    @BindView(R.id.tv_change_pwd_phone_no)
    TextView tvChangePwdPhoneNo;
    @BindView(R.id.et_input_change_pwd_code)
    EditTextWithDel etInputChangePwdCode;
    @BindView(R.id.et_change_pwd_new_pwd)
    EditTextWithDel etChangePwdNewPwd;
    @BindView(R.id.et_change_pwd_sure_pwd)
    EditTextWithDel etChangePwdSurePwd;
    @BindView(R.id.layout_change_pwd)
    LinearLayout layoutChangePwd;
    @BindView(R.id.tv_setting_paypwd_phone_no)
    TextView tvSettingPaypwdPhoneNo;
    @BindView(R.id.et_input_setting_paypwd_paypwd)
    EditTextWithDel etInputSettingPaypwdPaypwd;
    @BindView(R.id.et_setting_paypwd_sure_pwd)
    EditTextWithDel etSettingPaypwdSurePwd;
    @BindView(R.id.layout_setting_paypwd)
    LinearLayout layoutSettingPaypwd;
    @BindView(R.id.et_set_pay_pwd_code)
    EditTextWithDel etSetPayPwdCode;
    @BindView(R.id.tv_zfb_phone_no)
    TextView tvZfbPhoneNo;
    @BindView(R.id.layout_real_name_certification)
    LinearLayout layoutRealNameCertification;
    @BindView(R.id.et_real_name_certification_name)
    EditTextWithDel etRealNameCertificationName;
    @BindView(R.id.et_real_name_certification_phone_no)
    EditTextWithDel etRealNameCertificationPhoneNo;
    @BindView(R.id.et_real_name_certification_id_number)
    EditTextWithDel etRealNameCertificationIdNumber;
    @BindView(R.id.layout_wxts)
    LinearLayout layoutWxts;
    @BindView(R.id.tv_zfb_code_text)
    TextView tvZfbCodeText;
    @BindView(R.id.tv_change_pwd_code_text)
    TextView tvChangePwdCodeText;
    @BindView(R.id.tv_sure_change)
    TextView tvSureChange;
    @BindView(R.id.tv_change_phone_getcode)
    TextView tvChangePhoneGetcode;
    @BindView(R.id.tv_set_pay_pwd_code_text)
    TextView tvSetPayPwdCodeText;

    /**
     * Read once in initEventAndData; both the visible section and the branch taken in sure()
     * depend on it.
     */
    private int settingType;
    /**
     * The user's own phone number; codes for the pay password and Alipay go to it.
     */
    private String myPhone = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_change_body_with_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Any value other than 3, 4 or 6 takes the default pay-password branch in the switch below
        // and in sure().
        settingType = getIntent().getIntExtra("setting_type", TYPE_PAY_PWD);
        UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfo != null) {
            // Without cached user info myPhone stays empty, so a code request for the user's own
            // number fails the isPhone check in getCode and shows a toast.
            myPhone = StringUtil.getNoNullString(userInfo.getMobile());
        }
        // The same formatted number goes into every section's phone label, whichever section is
        // visible.
        String phoneText = StringUtil.getFormatePhone(myPhone);
        tvYuanPhoneNo.setText(phoneText);
        tvChangePwdPhoneNo.setText(phoneText);
        tvSettingPaypwdPhoneNo.setText(phoneText);
        tvZfbPhoneNo.setText(phoneText);

        layoutSettingPaypwd.setVisibility(settingType == TYPE_PAY_PWD ? View.VISIBLE : View.GONE);
        layoutBindZfb.setVisibility(settingType == TYPE_BIND_ZFB ? View.VISIBLE : View.GONE);
        layoutChangePhone.setVisibility(settingType == TYPE_CHANGE_PHONE ? View.VISIBLE : View.GONE);
        layoutRealNameCertification.setVisibility(settingType == TYPE_REAL_NAME ? View.VISIBLE : View.GONE);
        // The change-password section is hidden for every type here.
        layoutChangePwd.setVisibility(View.GONE);
        // The notice block is shown for each flow that uses a code and hidden only for real-name
        // certification, which needs none.
        layoutWxts.setVisibility(settingType == TYPE_REAL_NAME ? View.GONE : View.VISIBLE);

        switch (settingType) {
            case TYPE_BIND_ZFB:
                tvTitle.setText("绑定支付宝");
                tvSureChange.setText("确认绑定");
                break;
            case TYPE_CHANGE_PHONE:
                tvTitle.setText("更换手机号");
                tvSureChange.setText("确认更换");
                break;
            case TYPE_REAL_NAME:
                tvTitle.setText("实名认证");
                tvSureChange.setText("提交认证");
                break;
            default:
                tvTitle.setText("设置支付密码");
                tvSureChange.setText("确认设置");
                break;
        }
    }

    @OnClick({R.id.tv_zfb_code_text, R.id.tv_change_pwd_code_text, R.id.tv_sure_change,
            R.id.tv_change_phone_getcode, R.id.tv_set_pay_pwd_code_text})
    public void doClick(View view) {
        // A click that AntiShake.check flags for this id is dropped before any routing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zfb_code_text:
            case R.id.tv_change_pwd_code_text:
            case R.id.tv_set_pay_pwd_code_text:
                // These three buttons send the code to the user's own number.
                getCode(myPhone);
                break;
            case R.id.tv_change_phone_getcode:
                // For a phone change the code goes to the new number typed in, so that input must
                // pass isPhone first.
                getCode(etChangePhoneInputNew.getText().toString().trim());
                break;
            case R.id.tv_sure_change:
                AutoSoftUtils.hideInput(view);
                sure();
                break;
            default:
                break;
        }
    }

    private void getCode(String phone) {
        // Every request uses SmsCodeRequestBean.MOBILE as its type; only the number differs
        // between sections.
        if (!StringUtil.isPhone(phone)) {
            showShortToast("请输入正确的手机号");
            return;
        }
        SmsCodeRequestBean bean = new SmsCodeRequestBean();
        bean.setMobile(phone);
        bean.setType(SmsCodeRequestBean.MOBILE);
        mPresenter.getCode(bean);
    }

    private void sure() {
        // Each branch checks its fields in order and stops at the first failure with a toast; only
        // when all checks pass is the loading dialog shown and the request sent.
        switch (settingType) {
            case TYPE_BIND_ZFB: {
                String account = etBindZfbAccount.getText().toString().trim();
                String name = etZfbAccountName.getText().toString().trim();
                String code = etInputZfbCode.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showShortToast("请输入支付宝账号");
                } else if (TextUtils.isEmpty(name)) {
                    showShortToast("请输入支付宝姓名");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    AlipayBindRequestBean bean = new AlipayBindRequestBean();
                    bean.setAlipay(account);
                    bean.setAlipay_name(name);
                    bean.setCode(code);
                    LoadingDialogUtils.show(mContext);
                    mPresenter.bindAlipay(bean);
                }
                break;
            }
            case TYPE_CHANGE_PHONE: {
                String phone = etChangePhoneInputNew.getText().toString().trim();
                String code = etChangePhoneInputCode.getText().toString().trim();
                if (!StringUtil.isPhone(phone)) {
                    showShortToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    MobileModifyRequestBean bean = new MobileModifyRequestBean();
                    bean.setMobile(phone);
                    bean.setCode(code);
                    LoadingDialogUtils.show(mContext);
                    mPresenter.mobileEdit(bean);
                }
                break;
            }
            case TYPE_REAL_NAME: {
                String name = etRealNameCertificationName.getText().toString().trim();
                String phone = etRealNameCertificationPhoneNo.getText().toString().trim();
                String idNumber = etRealNameCertificationIdNumber.getText().toString().trim();
                // Only the name and the ID number are required in this branch; the phone field is
                // sent as entered.
                if (TextUtils.isEmpty(name)) {
                    showShortToast("请输入真实姓名");
                } else if (TextUtils.isEmpty(idNumber)) {
                    showShortToast("请输入身份证号");
                } else {
                    RealnameCertificationRequestBean bean = new RealnameCertificationRequestBean();
                    bean.setReal_name(name);
                    bean.setMobile(phone);
                    bean.setId_card(idNumber);
                    LoadingDialogUtils.show(mContext);
                    mPresenter.realNameCertification(bean);
                }
                break;
            }
            default: {
                String pwd = etInputSettingPaypwdPaypwd.getText().toString().trim();
                String surePwd = etSettingPaypwdSurePwd.getText().toString().trim();
                String code = etSetPayPwdCode.getText().toString().trim();
                // The order of checks is six characters that StringUtil.isInteger accepts, then a
                // match with the confirmation, then a code. For example "12345" fails the length
                // test, and "123456" with confirmation "123465" fails the match.
                if (pwd.length() != 6 || !StringUtil.isInteger(pwd)) {
                    showShortToast("支付密码为6位数字");
                } else if (!pwd.equals(surePwd)) {
                    showShortToast("两次输入的密码不一致");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    PayPasswordRequestBean bean = new PayPasswordRequestBean();
                    bean.setPay_password(pwd);
                    bean.setCode(code);
                    LoadingDialogUtils.show(mContext);
                    mPresenter.setPayPassword(bean);
                }
                break;
            }
        }
    }

    /**
     * Saves the changed user info, tells the settings screens to reload (1010) and closes.
     */
    private void finishWithUser(UserInfoResponBean userInfo, String toast) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null user skips the store, but the toast, the event and the close still happen.
        if (userInfo != null) {
            App.getAppComponent().getDataManager().insertUserInfoResponBean(userInfo);
        }
        showShortToast(toast);
        RxBus.getDefault().post(new SendEvent("", 1010));
        // The screen closes only after the events are posted.
        onBackPressedSupport();
    }

    @Override
    public void mobileEditSuccess() {
        // The new number is read from the input field when success arrives and written into the
        // cached user before finishWithUser stores it again.
        UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfo != null) {
            userInfo.setMobile(etChangePhoneInputNew.getText().toString().trim());
        }
        finishWithUser(userInfo, "手机号更换成功");
    }

    @Override
    public void showPayPassword() {
        UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfo != null) {
            // Setting 1 records in the cached user that a pay password now exists, before it is
            // stored.
            userInfo.setIs_password(1);
        }
        finishWithUser(userInfo, "支付密码设置成功");
    }

    @Override
    public void bindAlipaySuccess() {
        // The account and name are read again from the fields and copied both into the event
        // payload and into the cached user.
        SettingResponseBean account = new SettingResponseBean();
        account.setAlipay(etBindZfbAccount.getText().toString().trim());
        account.setAlipay_name(etZfbAccountName.getText().toString().trim());
        UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfo != null) {
            userInfo.setAlipay(account.getAlipay());
            userInfo.setAlipay_name(account.getAlipay_name());
        }
        // 1006 with the new account: the wallet screens reload it and the Alipay info screen shows it.
        RxBus.getDefault().post(new SendEvent<>("", 1006, account));
        // 1006 is posted before finishWithUser posts 1010.
        finishWithUser(userInfo, "支付宝绑定成功");
    }

    @Override
    public void realNameCertificationSuccess() {
        UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfo != null) {
            userInfo.setIs_real_name(1);
        }
        finishWithUser(userInfo, "实名认证成功");
    }

    /**
     * Code buttons of all sections show the same countdown.
     */
    @Override
    public void showCodeOn() {
        // Disables every code button and keeps its current label.
        setCodeViews(false, null);
    }

    @Override
    public void showCodeText(String text) {
        // Each countdown text is written to all four buttons while they stay disabled.
        setCodeViews(false, text);
    }

    @Override
    public void showCodeComplete() {
        // At the end all buttons are enabled again, with "重新获取" as their label.
        setCodeViews(true, "重新获取");
    }

    private void setCodeViews(boolean enabled, String text) {
        // The buttons of hidden sections and of the change-password section are included, so every
        // code button is in the same state whichever section is visible.
        TextView[] codeViews = {tvZfbCodeText, tvChangePwdCodeText, tvChangePhoneGetcode, tvSetPayPwdCodeText};
        for (TextView codeView : codeViews) {
            codeView.setEnabled(enabled);
            // A null text keeps the current label; showCodeOn relies on this to disable the
            // buttons without relabelling them.
            if (text != null) {
                codeView.setText(text);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is stopped before the base teardown; the null check covers a
        // presenter that is null.
        if (mPresenter != null) {
            mPresenter.stopInterval();
        }
        super.onDestroy();
    }
}

/*
 * Checks the SMS code sent to a phone number that arrives through the intent, and logs the user in
 * when the check passes. initEventAndData fetches a push registration id asynchronously, shows the
 * formatted number and starts the presenter's countdown. When every code box is filled, the input
 * listener sends the phone, code and registration id to memberCheckSmsCode. The presenter answers
 * through showCheckSmsCode or showCheckSmsCodeError. A resend from tv_code starts the countdown
 * again through showGetSmsCode, and showCodeOn and showCodeComplete lock and unlock that button.
 */
package com.zaltavik.capp.ui.login.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.login.LoginContract;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.presenter.login.LoginPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.EncodeUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;

/**
 * 验证码
 */
public class EnterVerificationCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.splitEdit)
    SplitEditTextView splitEdit;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Read once from the login_phone extra. getCode and the login request both reuse it, and
     * showCheckSmsCode compares it with a fixed number.
     */
    private String phoneNumber;//手机号
    /**
     * Holds the last complete code entered in the boxes.
     */
    private String verificationCode; //验证码
    /**
     * Filled by the MobPush callback whenever it returns, which may be after the user has entered
     * a code; until then it is null.
     */
    private String registrationId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enter_verification_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                registrationId = s;
            }
        });
        phoneNumber = getIntent().getStringExtra("login_phone");
        // The formatted number is wrapped in a font tag with its own colour, and the markup is
        // passed through EncodeUtils.htmlDecode before being set.
        String text = "验证码已发送至：<font color='#333333'>" + StringUtil.getFormatePhone(phoneNumber) + "</font>";
        tvVerificationCode.setText(EncodeUtils.htmlDecode(text));
        // The countdown starts on entry without this screen asking for a code; a later resend
        // starts it again from showGetSmsCode.
        mPresenter.startInterval();
        splitEdit.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String text) {
                // An empty result is ignored, so no check request goes out without input.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                verificationCode = text;
                // Each completed entry sends one check. registrationId goes through
                // StringUtil.getNoNullString because the push callback may not have run yet.
                LoadingDialogUtils.show(mContext);
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setMobile(phoneNumber);
                loginRequestBean.setCode(text);
                loginRequestBean.setRegister_id(StringUtil.getNoNullString(registrationId));
                mPresenter.memberCheckSmsCode(loginRequestBean);
            }

            @Override
            public void onInputChanged(String s) {

            }
        });
        // The keyboard opens straight onto the code boxes so typing can begin without a tap.
        AutoSoftUtils.showSoftInput(splitEdit);
    }

    @OnClick({R.id.tv_code, R.id.tv_no_get_verification_code})
    public void doClick(View view) {
        // A true result from AntiShake.check for this id drops the tap before any branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_get_verification_code:// 收不到验证码
                // The popup only shows a support message; both of its callbacks are empty, so
                // closing it changes no state.
                NewCustomBasePopup popupWindow = new NewCustomBasePopup(mContext, "软件为公司内部员工使用，如遗忘密码可联系微信号：support_wx01，协助找回", "", "", new NewCustomBasePopup.PopupWindowCallback() {
                    @Override
                    public void sureClickCallback() {
                    }

                    @Override
                    public void cancelClickCallback() {

                    }
                });
                popupWindow.setPopupGravity(Gravity.CENTER);
                popupWindow.showPopupWindow();
                break;
            case R.id.tv_code:
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Unlike the code-login screen, this resend makes no checks. It reuses the stored number
        // with the MOBILE type and is_login "0", and showGetSmsCode restarts the countdown.
        LoadingDialogUtils.show(mContext);
        SmsCodeRequestBean smsCodeRequestBean = new SmsCodeRequestBean();
        smsCodeRequestBean.setType(SmsCodeRequestBean.MOBILE);
        smsCodeRequestBean.setIs_login("0");
        smsCodeRequestBean.setMobile(phoneNumber);
        mPresenter.memberGetSmsCode(smsCodeRequestBean);
    }

    /**
     * 验证短信验证码
     */
    @Override
    public void showCheckSmsCode(LoginResponBean loginBeanLogin) {
        LoadingDialogUtils.dismissDialog_ios();
        // Login goes ahead on one path only: the number must equal a fixed literal, the response
        // must be non-null with check_mobile true, and the token must be non-empty. A different
        // number or a null response shows the support popup, and so does check_mobile false; an
        // empty token does nothing visible. For example, a different number with a valid token
        // still gets the popup and stores nothing.
        if (phoneNumber.equals("19900000000") && loginBeanLogin != null) {
            if (loginBeanLogin.isCheck_mobile()) {
                try {
                    if (!TextUtils.isEmpty(loginBeanLogin.getToken())) {
                        // The token is stored before the user record. An exception after that only
                        // prints the trace, leaving the token saved and the user on this screen.
                        App.getAppComponent().preferencesHelper().setToken(loginBeanLogin.getToken());
                        RealmHelper helper = App.getAppComponent().realmHelper();

                        // An existing stored record is reused and seven of its fields are
                        // overwritten from the response: mobile, the tbk and pdd flags, and the
                        // relation, special and mid ids, with is_password taking the pay-password
                        // flag.
                        UserInfoResponBean userInfoResponBean = helper.getUserInfoResponBean();
                        if (userInfoResponBean == null) {
                            userInfoResponBean = new UserInfoResponBean();
                        }

                        userInfoResponBean.setIs_password(loginBeanLogin.getIs_pay_password());
                        userInfoResponBean.setMobile(loginBeanLogin.getMobile());
                        userInfoResponBean.setIs_tbk_auth(loginBeanLogin.getIs_tbk_auth());
                        userInfoResponBean.setIs_pdd_auth(loginBeanLogin.getIs_pdd_auth());
                        userInfoResponBean.setRelation_id(loginBeanLogin.getRelation_id());
                        userInfoResponBean.setSpecial_id(loginBeanLogin.getSpecial_id());
                        userInfoResponBean.setMid(loginBeanLogin.getMid());

                        helper.insertUserInfoResponBean(userInfoResponBean);
                        showShortToast("登录成功");
                        // MainActivity is started before this screen is left through
                        // onBackPressedSupport and slideRightIn.
                        new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
                        onBackPressedSupport();
                        slideRightIn();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                NewCustomBasePopup popupWindow = new NewCustomBasePopup(mContext, "软件为公司内部员工使用，如遗忘账号密码可联系微信号：support_wx01，协助找回！", "", "", new NewCustomBasePopup.PopupWindowCallback() {
                    @Override
                    public void sureClickCallback() {
                    }

                    @Override
                    public void cancelClickCallback() {

                    }
                });
                popupWindow.setPopupGravity(Gravity.CENTER);
                popupWindow.showPopupWindow();
            }
        } else {
            NewCustomBasePopup popupWindow = new NewCustomBasePopup(mContext, "软件为公司内部员工使用，如遗忘账号密码可联系微信号：support_wx01，协助找回！", "", "", new NewCustomBasePopup.PopupWindowCallback() {
                @Override
                public void sureClickCallback() {
                }

                @Override
                public void cancelClickCallback() {

                }
            });
            popupWindow.setPopupGravity(Gravity.CENTER);
            popupWindow.showPopupWindow();
        }
    }

    private void toBindInviteCode() {
        new StartActivityUtil(mContext, PhoneRegistbindActivity.class).putExtra("bind_userinfo", 1)
                .putExtra("login_phone", phoneNumber).putExtra("verification_code", verificationCode).startActivity(false);
        onBackPressedSupport();
        slideRightIn();
    }

    @Override
    public void showCheckSmsCodeError(int code, String msg) {
        // After a rejected code, the boxes are cleared and the keyboard is reopened, ready for
        // another try. The base subscriber has already closed the loading dialog.
        if (splitEdit != null) {
            splitEdit.setText("");
            AutoSoftUtils.showSoftInput(splitEdit);
        }
    }

    @Override
    public void showGetInvitation(InvitetionInfoBean invitetionInfoBean) {

    }

    @Override
    public void showWechatLoginLogin(LoginResponBean loginBeanLogin) {

    }

    @Override
    public void showWechatLoginError(int code, String msg) {

    }

    @Override
    public void showWechatcode(String text) {

    }

    @Override
    public void showRegister(LoginResponBean loginBeanLogin) {

    }

    @Override
    public void showGetSmsCode(SmsCodeResponseBean smsCodeResponseBean) {
        // Each successful resend reply starts the countdown again from the beginning.
        mPresenter.startInterval();
    }

    @Override
    public void showCodeText(String text) {
        if (tvCode != null) {
            tvCode.setText(text);
        }
    }

    @Override
    public void showCodeComplete() {
        if (tvCode != null) {
            // When the countdown ends, the button shows a retry label and takes the accent colour,
            // not the primary colour used on the code-login screen.
            tvCode.setText("重新获取");
            tvCode.setClickable(true);
            tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        }
    }

    @Override
    public void showCodeOn() {
        // Closes the dialog opened by getCode. tvCode stays unclickable and grey until
        // showCodeComplete makes it clickable again.
        LoadingDialogUtils.dismissDialog_ios();
        if (tvCode != null) {
            tvCode.setClickable(false);
            tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the countdown so no more text updates reach this screen after it is destroyed.
            mPresenter.stopInterval();
        }
    }
}

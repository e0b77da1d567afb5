/*
 * Runs the phone-number login screen: with the agreement box checked and a valid number, it asks
 * for an SMS code, and on success it opens EnterVerificationCodeActivity with that number. A
 * WeChat login sends the returned authorization code to the server, then either logs in or opens
 * the phone-binding screen. Presenter results arrive through the NewLoginContract.View methods,
 * and the login results pass their response to loginSuccess, which stores the token and user flags
 * before opening MainActivity. The registration id fetched at start-up goes into the WeChat
 * request, and wechatCode is kept for the binding screen. The code-button callbacks disable,
 * relabel and re-enable the next button, and onDestroy stops the presenter's interval.
 */
package com.zaltavik.capp.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.login.NewLoginContract;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.presenter.login.NewLoginPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * 登录首页: enter the phone number to get an SMS code (then EnterVerificationCodeActivity takes the
 * code), log in with WeChat (an unbound WeChat account goes on to PhoneRegistbindActivity to bind a
 * phone), or switch to CodeLoginActivity.
 */
public class LoginMainActivity extends BaseActivity<NewLoginPresenter> implements NewLoginContract.View {

    private EditText etPhone;
    private TextView tvNext;
    private AppCompatCheckBox checkbox;

    /**
     * Set in getCode so that showGetSmsCode passes on the number that was requested, not whatever
     * the field holds later.
     */
    private String phoneNum;
    /**
     * Set in showWechatcode and read by toBindPhone, which can be reached from either WeChat login
     * callback.
     */
    private String wechatCode;
    /**
     * Filled by the MobPush callback and may still be null when a WeChat login starts, so
     * showWechatcode wraps it in getNoNullString.
     */
    private String registrationId;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_main;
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
        etPhone = findViewById(R.id.et_phone);
        tvNext = findViewById(R.id.tv_next);
        checkbox = findViewById(R.id.checkbox);
        // One listener serves all five clickable views, and doClick tells them apart by id.
        View.OnClickListener listener = this::doClick;
        tvNext.setOnClickListener(listener);
        findViewById(R.id.tv_code_login).setOnClickListener(listener);
        findViewById(R.id.layout_wx_login).setOnClickListener(listener);
        findViewById(R.id.tv_yhxy).setOnClickListener(listener);
        findViewById(R.id.tv_yszc).setOnClickListener(listener);
    }

    private void doClick(View view) {
        // When AntiShake.check returns true for this id, the click is dropped before any branch
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                getCode();
                break;
            case R.id.tv_code_login:
                new StartActivityUtil(mContext, CodeLoginActivity.class).startActivity(true);
                break;
            case R.id.layout_wx_login:
                // The WeChat path does its own agreement check; getCode repeats the same check for
                // the SMS path.
                if (!checkbox.isChecked()) {
                    showShortToast("请选择用户协议");
                    return;
                }
                // A WeChat login from this screen: the code comes back as event 2013 (showWechatcode).
                MainActivity.isWXLogin = false;
                StringUtil.wxLogin(mContext);
                break;
            case R.id.tv_yhxy:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "file:///android_asset/11.html").putExtra("weburl_title", "用户协议").putExtra("web_type", 100).startActivity(true);
                break;
            case R.id.tv_yszc:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://docs.example/file/h109.html").putExtra("weburl_title", "隐私政策").putExtra("web_type", 100).startActivity(true);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码, then the code is entered on EnterVerificationCodeActivity.
     */
    private void getCode() {
        // The checks run in order: agreement, then an empty number, then the format. The first
        // failure shows a toast and returns before the loading dialog opens, so no dialog is left
        // showing.
        if (!checkbox.isChecked()) {
            showShortToast("请选择用户协议");
            return;
        }
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(mobile)) {
            showShortToast("请输入正确手机号");
            return;
        }
        // phoneNum is assigned only here, after validation, so it only ever holds a number that
        // passed isPhone.
        phoneNum = mobile;
        // On success, showGetSmsCode dismisses this dialog.
        LoadingDialogUtils.show(mContext);
        SmsCodeRequestBean smsCodeRequestBean = new SmsCodeRequestBean();
        smsCodeRequestBean.setType(SmsCodeRequestBean.MOBILE);
        smsCodeRequestBean.setIs_login("0");
        smsCodeRequestBean.setMobile(mobile);
        mPresenter.memberGetSmsCode(smsCodeRequestBean);
    }

    @Override
    public void showGetSmsCode(SmsCodeResponseBean smsCodeResponseBean) {
        // The response body is not read; the next screen gets only the stored phoneNum.
        LoadingDialogUtils.dismissDialog_ios();
        new StartActivityUtil(mContext, EnterVerificationCodeActivity.class)
                .putExtra("login_phone", phoneNum)
                .startActivity(true);
    }

    /**
     * WeChat authorization code (event 2013): logs in with it.
     */
    @Override
    public void showWechatcode(String code) {
        // With an empty code, no login request is sent and no dialog is opened.
        if (TextUtils.isEmpty(code)) {
            showShortToast("微信授权失败!");
            return;
        }
        wechatCode = code;
        LoadingDialogUtils.show(mContext);
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setCode(code);
        loginRequestBean.setRegister_id(StringUtil.getNoNullString(registrationId));
        mPresenter.memberWechatLogin(loginRequestBean);
    }

    /**
     * A WeChat account with a bound phone is logged in; one without goes to bind a phone.
     */
    @Override
    public void showWechatLoginLogin(LoginResponBean loginResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // The dialog is dismissed before this check, so a null response also leaves no dialog
        // behind.
        if (loginResponBean == null) {
            showShortToast("登录失败");
            return;
        }
        // When check_mobile is true, the response goes straight to loginSuccess; when it is false,
        // binding starts with the wechatCode kept earlier.
        if (loginResponBean.isCheck_mobile()) {
            loginSuccess(loginResponBean);
        } else {
            toBindPhone();
        }
    }

    /**
     * Binds a phone (with an invitation code) to the WeChat account just authorized.
     */
    private void toBindPhone() {
        // The extras carry the value 2 under bind_userinfo and the stored WeChat code under
        // bind_wechatcode.
        new StartActivityUtil(mContext, PhoneRegistbindActivity.class)
                .putExtra("bind_userinfo", 2)
                .putExtra("bind_wechatcode", wechatCode)
                .startActivity(true);
    }

    /**
     * The server's message is already shown by the request's error handling; a WeChat account
     * without a phone (2002) goes on to bind one.
     */
    @Override
    public void showWechatLoginError(int code, String text) {
        // Any code other than 2002 leaves the user on this screen with no further step.
        if (code == 2002) {
            toBindPhone();
        }
    }

    @Override
    public void showCheckSmsCode(LoginResponBean loginResponBean) {
        // Dismissed before loginSuccess, so a response without a token still closes the dialog.
        LoadingDialogUtils.dismissDialog_ios();
        loginSuccess(loginResponBean);
    }

    /**
     * The server's message is already shown by the request's error handling.
     */
    @Override
    public void showCheckSmsCodeError(int code, String text) {
    }

    /**
     * Invitation codes are entered on PhoneRegistbindActivity, not here.
     */
    @Override
    public void showGetInvitation(InvitetionInfoBean invitetionInfoBean) {
    }

    @Override
    public void showRegister(LoginResponBean loginResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        loginSuccess(loginResponBean);
    }

    @Override
    public void showCodeOn() {
        LoadingDialogUtils.dismissDialog_ios();
        // tvNext is null before initEventAndData runs, and in that case these button updates are
        // skipped.
        if (tvNext != null) {
            // Disables the button and swaps its background; showCodeComplete restores both.
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.corner_ccc_30);
        }
    }

    @Override
    public void showCodeText(String text) {
        if (tvNext != null) {
            tvNext.setText(text);
        }
    }

    @Override
    public void showCodeComplete() {
        if (tvNext != null) {
            // Puts back the label, the clickability and the background that showCodeOn and
            // showCodeText changed.
            tvNext.setText("获取验证码");
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.corner_4378ff_50);
        }
    }

    /**
     * Stores the token and the user's flags, then opens the main screen.
     */
    private void loginSuccess(LoginResponBean loginBean) {
        // A missing token counts as a failure, so nothing is stored and no screen opens.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getToken())) {
            showShortToast("登录失败");
            return;
        }
        try {
            App.getAppComponent().preferencesHelper().setToken(loginBean.getToken());
            // Reuses the stored user record when one exists, so fields this response does not
            // carry keep their values; only the seven fields set below are overwritten.
            RealmHelper helper = App.getAppComponent().realmHelper();
            UserInfoResponBean userInfoResponBean = helper.getUserInfoResponBean();
            if (userInfoResponBean == null) {
                userInfoResponBean = new UserInfoResponBean();
            }
            userInfoResponBean.setIs_password(loginBean.getIs_pay_password());
            userInfoResponBean.setMobile(loginBean.getMobile());
            userInfoResponBean.setIs_tbk_auth(loginBean.getIs_tbk_auth());
            userInfoResponBean.setIs_pdd_auth(loginBean.getIs_pdd_auth());
            userInfoResponBean.setRelation_id(loginBean.getRelation_id());
            userInfoResponBean.setSpecial_id(loginBean.getSpecial_id());
            userInfoResponBean.setMid(loginBean.getMid());
            helper.insertUserInfoResponBean(userInfoResponBean);
            showShortToast("登录成功");
            // MainActivity is started first, and then onBackPressedSupport closes this screen.
            new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
            onBackPressedSupport();
            slideRightIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the presenter's interval once the screen is destroyed.
            mPresenter.stopInterval();
        }
    }
}

/*
 * Logs a user in with a phone number and an SMS code once the agreement checkbox is ticked.
 * doClick sends each tap either to getCode, which asks the presenter for a login code, or to
 * loginByPhoneCode, which sends the phone and code. Both open a loading dialog that the view
 * callbacks close. The presenter answers through showLogin or showUserInfo, and through
 * showCodeOn, showCodeText and showCodeComplete, which lock the code button, show countdown text
 * and unlock it. onDestroy stops the presenter's interval so no further ticks reach the finished
 * screen.
 */
package com.zaltavik.capp.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.login.CodeLoginContract;
import com.zaltavik.capp.model.bean.request.NewLoginRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.NewLoginResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.presenter.login.CodeLoginPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.EditTextWithDel;

/**
 * 手机验证码登录
 */
public class CodeLoginActivity extends BaseActivity<CodeLoginPresenter> implements CodeLoginContract.View {

    @BindView(R.id.et_phone)
    EditTextWithDel etPhone;
    @BindView(R.id.et_code)
    EditTextWithDel etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    /**
     * Set by loginByPhoneCode from the phone field before validation, so it keeps the last
     * attempted number even when a later check fails.
     */
    private String phoneNum;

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
        return R.layout.activity_code_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.tv_code, R.id.tv_regist, R.id.tv_yhxy, R.id.tv_yszc, R.id.tv_login})
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the tap before any branch
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_regist:
                // 注册
                new StartActivityUtil(mContext, PhoneRegistbindActivity.class).putExtra("login_type", 1)
                        .startActivity(true);
                break;
            case R.id.tv_yhxy:
                // Both pages open in MyWebviewActivity with a title and web_type 100. The
                // agreement page is loaded from the app's assets and the privacy page from a
                // remote address.
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "file:///android_asset/11.html").putExtra("weburl_title", "用户协议").putExtra("web_type", 100).startActivity(true);
                break;
            case R.id.tv_yszc:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://docs.example/file/h109.html").putExtra("weburl_title", "隐私政策").putExtra("web_type", 100).startActivity(true);
                break;
            case R.id.tv_login:
                loginByPhoneCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The checks run in a fixed order and stop at the first failure: the agreement box, then
        // an empty number, then StringUtil.isPhone. With the box unticked and the field empty,
        // only the agreement toast is shown.
        if (!checkbox.isChecked()) {
            showShortToast("请选择用户协议");
            return;
        }
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(mobile)) {
            showShortToast("请输入正确手机号");
            return;
        }
        // In this class the only code-button callback that closes this dialog is showCodeOn. The
        // trimmed number is sent, but the checks above test the raw text.
        LoadingDialogUtils.show(mContext);
        SmsCodeRequestBean smsCodeRequestBean = new SmsCodeRequestBean();
        smsCodeRequestBean.setMobile(mobile.trim());
        smsCodeRequestBean.setType(SmsCodeRequestBean.LOGIN);
        mPresenter.getCode(smsCodeRequestBean);
    }

    /**
     * 短信验证码登录
     */
    private void loginByPhoneCode() {
        if (!checkbox.isChecked()) {
            showShortToast("请选择用户协议");
            return;
        }
        phoneNum = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showShortToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(phoneNum)) {
            showShortToast("请输入正确手机号");
            return;
        }

        String code = etCode.getText().toString();
        // The code is only checked for being empty; no length or digit check is made here.
        if (TextUtils.isEmpty(code)) {
            showShortToast("请输入验证码");
            return;
        }
        // One request carries the MOBILE login type, with the trimmed phone and code nested in a
        // LoginInfo. showLogin takes the NewLoginResponseBean answer.
        LoadingDialogUtils.show(mContext);
        NewLoginRequestBean newLoginRequestBean = new NewLoginRequestBean();
        newLoginRequestBean.setType(NewLoginRequestBean.MOBILE);
        NewLoginRequestBean.LoginInfo loginInfo = new NewLoginRequestBean.LoginInfo();
        loginInfo.setMobile(phoneNum.trim());
        loginInfo.setCode(code.trim());
        newLoginRequestBean.setInfo(loginInfo);
        mPresenter.phoneLogin(newLoginRequestBean);
    }

    @Override
    public void showLogin(NewLoginResponseBean loginBean) {
        // The dialog is closed first, so both the success branch and the failure branch leave the
        // screen without it.
        LoadingDialogUtils.dismissDialog_ios();
        // A null response or an empty token counts as a failure and only shows a toast; the stored
        // token and user record stay as they were.
        if (null != loginBean && !TextUtils.isEmpty(loginBean.getToken())) {
            try {
                // The token is saved before the user record. If a later step throws, the token is
                // already stored, while the catch only prints the trace and the user stays on this
                // screen with no toast.
                App.getAppComponent().preferencesHelper().setToken(loginBean.getToken());
                RealmHelper helper = App.getAppComponent().realmHelper();

                // An existing stored record is reused, so fields this login does not carry keep
                // their old values. Only mobile and is_password are overwritten, and is_password
                // takes the response's pay-password flag.
                UserInfoResponBean userInfoResponBean = helper.getUserInfoResponBean();
                if (userInfoResponBean == null) {
                    userInfoResponBean = new UserInfoResponBean();
                }

                userInfoResponBean.setIs_password(loginBean.getIs_pay_password());
                userInfoResponBean.setMobile(loginBean.getMobile());


                helper.insertUserInfoResponBean(userInfoResponBean);
                showShortToast("登录成功");
                // MainActivity is started before this screen is left through onBackPressedSupport
                // and slideRightIn; showUserInfo ends the same way.
                new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
                onBackPressedSupport();
                slideRightIn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showShortToast("登录失败");
        }
    }

    @Override
    public void showLoginResponseMsg(int code, String msg) {

    }

    @Override
    public void showUserInfo(UserInfoResponBean userInfoResponBean) {
        // Unlike showLogin, this stores nothing and ignores its argument; it closes the dialog and
        // goes straight to MainActivity.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("登录成功");
        new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
        onBackPressedSupport();
        slideRightIn();
    }

    @Override
    public void showCodeText(String text) {
        // tvCode is null once the binding's unbind has run, so a countdown update that arrives
        // after that is dropped instead of failing.
        if (tvCode != null) {
            tvCode.setText(text);
        }
    }

    @Override
    public void showCodeComplete() {
        // Undoes showCodeOn: the button gets back its first label, takes taps again and regains
        // the primary text colour.
        if (tvCode != null) {
            tvCode.setText("获取验证码");
            tvCode.setClickable(true);
            tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
        }
    }

    @Override
    public void showCodeOn() {
        // Also closes the dialog opened by getCode. tvCode stays unclickable and grey until
        // showCodeComplete restores it, which blocks a second code request while the countdown
        // runs.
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
            // Stopping the interval keeps the presenter from pushing more countdown text to a
            // destroyed screen.
            mPresenter.stopInterval();
        }
    }
}

/*
 * Drives a screen that finishes account setup in one of three modes read from the launching
 * intent. Mode 1 attaches an invitation code to a phone number and SMS code that arrive as intent
 * extras. Modes 2 and 3 bind a phone number checked by SMS code, using the wechat code for mode 2
 * and an existing account for mode 3. Typing an invitation code asks the presenter for the
 * inviter, and showGetInvitation stores invitationId and enables the submit button. Submitting
 * builds a RegistRequestBean for the presenter, whose callbacks drive the SMS countdown
 * (showCodeOn, showCodeText, showCodeComplete) and finish in showRegister, which stores the token
 * and user info and opens MainActivity.
 */
package com.zaltavik.capp.ui.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.login.LoginContract;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.RegistRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.presenter.login.LoginPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.EditTextWithDel;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;
import com.zaltavik.capp.widget.popupwindow.CustomTipPopup;

/*
 *   手机号注册  绑定手机号
 *
 */

public class PhoneRegistbindActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditTextWithDel mEtphone;
    @BindView(R.id.et_code)
    EditTextWithDel et_code;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.iv_invitehead)
    RoundedImageView ivInvitehead;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.layout_invite_info)
    LinearLayout layoutInviteInfo;
    @BindView(R.id.et_invitecode)
    EditTextWithDel mEtinvitecode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.layout_phone_code)
    LinearLayout layoutPhoneCode;
    @BindView(R.id.layout_xieyi)
    LinearLayout layoutXieyi;
    @BindView(R.id.view_invitecode)
    View viewInvitecode;
    @BindView(R.id.iv_yiwen)
    TextView ivYiwen;
    private CustomTipPopup mCustomTipPopup;
    /**
     * Read from the "bind_userinfo" extra, with 1 when the extra is absent. It decides which
     * inputs are visible, which SMS type is requested, whether an inviter is required and which
     * presenter call submits.
     */
    private int mType;//1 手机号注册   2 微信绑定手机号  3 老用户绑定手机号
    /**
     * In mode 1 this holds the "login_phone" extra and is sent unchanged. In modes 2 and 3,
     * registByWx overwrites it from the phone field on each submit.
     */
    private String phoneNum;
    private String verificationCode;
    /**
     * Filled asynchronously by the MobPush callback, so it can still be null when a request is
     * built; both submit paths pass it through StringUtil.getNoNullString.
     */
    private String registrationId;//推送id
    /**
     * Empty or null means no confirmed inviter. Every edit of the invite field clears it, and only
     * showGetInvitation sets it, so it always belongs to the most recent successful lookup.
     */
    private String invitationId;//邀请码id
    private String wechatCode;
    /**
     * Starts as "" so modes 1 and 2 send an empty unionid; only mode 3 reads it from the
     * "bind_unionid" extra.
     */
    private String unionid = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_phone_registbind;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(PhoneRegistbindActivity.this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The id arrives through a callback rather than a return value, so registrationId stays
        // null until the callback runs.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                registrationId = s;
            }
        });
        mType = getIntent().getIntExtra("bind_userinfo", 1);
        phoneNum = getIntent().getStringExtra("login_phone");
        // Modes 2 and 3 show the phone and code inputs and the agreement row. Mode 1 hides both,
        // because its phone and code come from the intent extras.
        if (mType == 2 || mType == 3) {
            loginText.setText("绑定手机号");
            layoutPhoneCode.setVisibility(View.VISIBLE);
            wechatCode = getIntent().getStringExtra("bind_wechatcode");
            layoutXieyi.setVisibility(View.VISIBLE);

            // Mode 3 hides the invite field, its divider and the help icon, because a mode 3
            // submit never needs an inviter.
            if (mType == 3) {
                unionid = getIntent().getStringExtra("bind_unionid");
                mEtinvitecode.setVisibility(View.GONE);
                viewInvitecode.setVisibility(View.GONE);
                ivYiwen.setVisibility(View.GONE);
            } else {
                mEtinvitecode.setVisibility(View.VISIBLE);
                viewInvitecode.setVisibility(View.VISIBLE);
                ivYiwen.setVisibility(View.VISIBLE);
            }
        } else {
            loginText.setText("绑定邀请码");
            layoutPhoneCode.setVisibility(View.GONE);
            verificationCode = getIntent().getStringExtra("verification_code");
            layoutXieyi.setVisibility(View.GONE);
        }
        mEtinvitecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the presenter's pending subscriptions, hides the inviter card,
                // clears invitationId and disables submit. The button therefore comes back only
                // when a lookup for the current text succeeds.
                try {
                    mPresenter.clearSubscribe();
                    layoutInviteInfo.setVisibility(View.GONE);
                    invitationId = "";
                    tvLogin.setBackgroundResource(R.drawable.corner_ccc_30);
                    tvLogin.setClickable(false);
                    // Only text longer than three characters is looked up. For example, "abc"
                    // sends nothing, while "abcd" calls memberGetInvitation.
                    if (editable.toString().length() > 3) {
                        InvitetionRequestBean InvitetionRequestBean = new InvitetionRequestBean();
                        InvitetionRequestBean.setInvitation_number(editable.toString());
                        mPresenter.memberGetInvitation(InvitetionRequestBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mode 3 has no invite field, so submit stays enabled from the start. Modes 1 and 2 start
        // with it disabled until showGetInvitation enables it.
        if (mType != 3) {
            tvLogin.setBackgroundResource(R.drawable.corner_ccc_30);
            tvLogin.setClickable(false);
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_yhxy, R.id.tv_yszc, R.id.iv_yiwen})
    public void doClick(View view) {
        // When AntiShake.check reports a repeated click on this id, the click is dropped before
        // any request is built.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                getCode();
                break;
            case R.id.tv_yszc://隐私政策
                new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://appdocs.example/file/h109.html").putExtra("weburl_title", "隐私政策").putExtra("web_type", 100).startActivity(true);
                break;
            case R.id.tv_yhxy://用户协议
                new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "file:///android_asset/11.html").putExtra("weburl_title", "用户协议").putExtra("web_type", 100).startActivity(true);
                break;
            // Modes 2 and 3 validate the on-screen phone and code in registByWx. Mode 1 submits
            // the intent-supplied values through registByPhoneCode.
            case R.id.tv_login://登录
                if (mType == 2 || mType == 3) {
                    registByWx();
                } else {
                    registByPhoneCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The checks run in this order: agreement checkbox, non-empty number, StringUtil.isPhone.
        // The loading dialog appears only after all three pass, and showCodeOn or showRegister
        // dismisses it.
        if (!checkbox.isChecked()) {
            showShortToast("请选择用户协议");
            return;
        }
        String phone = mEtphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(phone)) {
            showShortToast("请输入正确手机号");
            return;
        }
        LoadingDialogUtils.show(mContext);
        SmsCodeRequestBean SmsBean = new SmsCodeRequestBean();
        // Mode 3 requests the OLD_BIND_MOBILE SMS type; every other mode requests MOBILE.
        SmsBean.setType(mType == 3 ? SmsCodeRequestBean.OLD_BIND_MOBILE : SmsCodeRequestBean.MOBILE);
        SmsBean.setIs_login("0");
        SmsBean.setMobile(phone);
        mPresenter.memberGetSmsCode(SmsBean);
    }

    /**
     * 手机号验证码 注册绑定邀请码
     */
    private void registByPhoneCode() {
        // This is the mode 1 guard: without a confirmed inviter nothing is sent.
        if (TextUtils.isEmpty(invitationId)) {
            showShortToast("请输入正确的邀请码");
            return;
        }
        LoadingDialogUtils.show(mContext);
        RegistRequestBean registRequestBean = new RegistRequestBean();
        registRequestBean.setType(RegistRequestBean.MOBILE);
        registRequestBean.setMobile(phoneNum);
        registRequestBean.setCode(verificationCode);
        registRequestBean.setInvitation_id(invitationId);
        registRequestBean.setRegister_id(StringUtil.getNoNullString(registrationId));
        mPresenter.memberRegister(registRequestBean);
    }

    /**
     * 微信绑定手机号
     */
    private void registByWx() {
        // The number is cleared before validation, so a failed check leaves phoneNum empty rather
        // than holding an earlier number.
        phoneNum = "";
        if (!checkbox.isChecked()) {
            showShortToast("请选择用户协议");
            return;
        }
        phoneNum = mEtphone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showShortToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(phoneNum)) {
            showShortToast("请输入正确手机号");
            return;
        }
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showShortToast("请输入验证码");
            return;
        }
        // Mode 3 may submit without an inviter; mode 2 needs invitationId from a successful
        // lookup. Both fill the same bean, with the type taken from LoginRequestBean.WECHAT_CODE.
        if (mType == 3 || !TextUtils.isEmpty(invitationId)) {
            LoadingDialogUtils.show(mContext);
            RegistRequestBean bean = new RegistRequestBean();
            bean.setType(LoginRequestBean.WECHAT_CODE);
            bean.setWechat_code(wechatCode);
            bean.setMobile(phoneNum);
            bean.setCode(code);
            bean.setInvitation_id(invitationId);
            bean.setRegister_id(StringUtil.getNoNullString(registrationId));
            bean.setUnionid(unionid);

            // Only the presenter call differs between the two modes: mode 3 calls oldBindMobile,
            // and mode 2 calls memberRegister.
            if (mType == 3) {
                mPresenter.oldBindMobile(bean);
            } else {
                mPresenter.memberRegister(bean);
            }
        } else {
            showShortToast("请输入正确的邀请码");
            return;
        }
    }

    /**
     * 微信登录错误回调
     */
    @Override
    public void showWechatLoginError(int code_num, String error) {
        // Code 2002 opens a centered popup whose confirm button leaves this screen. A message of
        // at most 15 characters is padded with seven ideographic spaces before and eight after;
        // for example, a 10-character message becomes 25 characters wide.
        if (code_num == 2002) {
            CustomTipPopup customTipPopup = new CustomTipPopup(mContext, "提示", error == null || error.length() <= 15 ? "\u3000\u3000\u3000\u3000\u3000\u3000\u3000" + error + "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000" : error, new PopupItemClickCallback() {
                @Override
                public void onSureCallback(String textString) {
                    onBackPressedSupport();
                }

                @Override
                public void onTextChangedCallback(String textString) {
                }
            });
            customTipPopup.setSureText("手机号登录");
            customTipPopup.setPopupGravity(Gravity.CENTER);
            customTipPopup.showPopupWindow();
        } else {
            try {
                // Any other code shows the message as a toast, unless it equals that fixed string,
                // which is suppressed.
                if (!"#########".equals(error)) {
                    showShortToast(error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showWechatLoginLogin(LoginResponBean loginResponBean) {
    }

    @Override
    public void showCheckSmsCode(LoginResponBean loginResponBean) {

    }

    @Override
    public void showCheckSmsCodeError(int code_num, String error) {

    }

    /**
     * 验证码请求成功，开始倒计时
     */
    @Override
    public void showGetSmsCode(SmsCodeResponseBean ResponBean) {
        // Starts the presenter's countdown, which reports each tick to showCodeText and its end to
        // showCodeComplete.
        try {
            mPresenter.startInterval();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请人信息获取成功
     */
    @Override
    public void showGetInvitation(InvitetionInfoBean info) {
        // A null result leaves the card hidden and submit disabled, so the user has to edit the
        // code again.
        if (info != null) {
            invitationId = info.getInvitation_id();
            layoutInviteInfo.setVisibility(View.VISIBLE);
            tvInviteName.setText(info.getNickname());
            tvInviteCode.setText(info.getInvitation_number());
            // The same icon is used while loading and when the image fails to load.
            Glide.with(mContext).load(info.getHead_image_url()).placeholder(R.mipmap.icon_ewhj_big).error(R.mipmap.icon_ewhj_big).into(ivInvitehead);
            tvLogin.setBackgroundResource(R.drawable.corner_4378ff_50);
            tvLogin.setClickable(true);
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void showRegister(LoginResponBean info) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            // Only a non-empty token counts as success. Otherwise the dialog is dismissed and the
            // screen stays open for another attempt.
            if (info != null && !TextUtils.isEmpty(info.getToken())) {
                App.getAppComponent().preferencesHelper().setToken(info.getToken());
                RealmHelper mRealm = App.getAppComponent().realmHelper();
                // The stored user record is reused when one exists, so fields absent from this
                // response keep their earlier values. A new record is created only when none is
                // stored.
                UserInfoResponBean mUserInfo = mRealm.getUserInfoResponBean();
                if (mUserInfo == null) {
                    mUserInfo = new UserInfoResponBean();
                }
                mUserInfo.setIs_password(info.getIs_pay_password());
                mUserInfo.setMobile(info.getMobile());
                mUserInfo.setIs_tbk_auth(info.getIs_tbk_auth());
                mUserInfo.setIs_pdd_auth(info.getIs_pdd_auth());
                mUserInfo.setRelation_id(info.getRelation_id());
                mUserInfo.setSpecial_id(info.getSpecial_id());
                mUserInfo.setMid(info.getMid());
                mRealm.insertUserInfoResponBean(mUserInfo);
                showShortToast("登录成功");
                //跳转首页
                new StartActivityUtil(mContext, MainActivity.class).startActivity(false);
                onBackPressedSupport();
                slideRightIn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCodeText(String Str) {
        // The view binding sets tvCode to null when it unbinds, so countdown callbacks that arrive
        // after that are ignored.
        if (tvCode != null) {
            tvCode.setText(Str);
        }
    }

    @Override
    public void showCodeComplete() {
        if (tvCode != null) {
            tvCode.setText("重新获取");
            tvCode.setClickable(true);
            tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        }
    }

    @Override
    public void showCodeOn() {
        LoadingDialogUtils.dismissDialog_ios();
        if (tvCode != null) {
            tvCode.setClickable(false);
            tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
    }

    @Override
    public void showWechatcode(String wechatid) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity is destroyed, so it no longer calls into this
        // screen.
        if (mPresenter != null) {
            mPresenter.stopInterval();
        }
        mCustomTipPopup = null;
    }
}

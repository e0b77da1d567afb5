/*
 * Runs the account settings screen: it fills labels and the avatar from the cached user profile,
 * sends each row tap in doClick to another screen or a presenter request, and handles the
 * presenter's callbacks. The userInfoResponBean field is the shared state. refreshMemberSetting
 * and refreshMemberHeadImage reload it, doClick reads it to choose between binding and viewing,
 * and setMemberbaseSuccess changes it in place. Logout success, logout error and account
 * cancellation all lead to loginOut, which clears the stored token and address preferences and
 * restarts at the login screen in a fresh task. Several View callbacks have empty bodies here.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.RegisterIdRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.AddressListActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.PrivateSettingActivity;
import com.zaltavik.capp.ui.mine.activity.RealnameAuthenticationActivity;
import com.zaltavik.capp.ui.mine.activity.ZfbInfoActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;
import com.tencent.smtt.sdk.WebStorage;

import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    /**
     * SettingActivity_ViewBinding assigns these views and clears them in unbind. tvCacheText is
     * bound but never written by this class.
     */
    @BindView(R.id.tv_cache_text)
    TextView tvCacheText;
    @BindView(R.id.tv_bindwx_lab)
    TextView tvBindwxLab;
    @BindView(R.id.tv_bindzfb_lab)
    TextView tvBindzfbLab;
    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_phone_number_lab)
    TextView tvPhoneNumberLab;
    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_real_name_certification_lab)
    TextView tvRealNameCertificationLab;

    /**
     * Created on the first logout tap and reused on later taps; the reference is dropped in
     * onDestroy.
     */
    private NewCustomBasePopup customBasePopup;//退出登录确认弹窗
    /**
     * Profile snapshot from the data manager. When it is null, every label keeps its layout text,
     * and the WeChat and Alipay rows act as if nothing is bound.
     */
    private UserInfoResponBean userInfoResponBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar, true) makes room for the status bar above the toolbar, and
        // statusBarDarkFont asks for dark status bar icons.
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        try {
            // Shows the installed versionName with a "V" prefix, so "1.2.0" is shown as "V1.2.0".
            // If the lookup fails, the error is only logged and the layout's text stays.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            tvVersion.setText("V"+packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // refreshMemberSetting also assigns userInfoResponBean, so it must run before the avatar
        // null check below.
        refreshMemberSetting();//刷新个人信息

        //刷新头像
        if (null != userInfoResponBean) {
            // Memory and disk caching are both skipped, so the avatar is fetched again every time
            // rather than reused from a cache. The same default icon is used as the placeholder
            // and on error.
            Glide.with(mContext).load(userInfoResponBean.getHeadimg())
                    .placeholder(R.mipmap.icon_ewhj_big)
                    .error(R.mipmap.icon_ewhj_big)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(rivUserHead);
        }
    }

    /**
     * Every listed row goes to this one handler, which switches on the view id. An id added to
     * this list also needs a case below, or its tap does nothing.
     */
    @OnClick({R.id.layout_bind_wx, R.id.layout_bind_zfb, R.id.tv_login_out, R.id.layout_sh_info, R.id.layout_pay_pwd, R.id.layout_hide_set, R.id.layout_clear_cache, R.id.layout_user_info, R.id.layout_phone_number, R.id.layout_vesion,
            R.id.layout_user_xieyi, R.id.layout_private_policy, R.id.layout_real_name_certification, R.id.layout_logoff_user})
    public void doClick(View view) {
        // When AntiShake.check returns true for this id, the tap is dropped before any action
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_bind_wx:
                // An Is_unionid of 1 is the same value that refreshMemberSetting shows as bound.
                // In that case the toast shows and WeChat login is not started.
                if ((null != userInfoResponBean) && (1 == userInfoResponBean.getIs_unionid())) {
                    showShortToast("该账号已绑定微信");
                    return;
                }
                // The static flag is set before StringUtil.wxLogin starts the WeChat flow.
                MainActivity.isWXLogin = true;
                StringUtil.wxLogin(mContext);
                break;
            case R.id.layout_bind_zfb:
                // A non-empty Alipay account opens its detail screen. An empty account, or no
                // profile at all, opens the verification screen in bind mode.
                if ((null != userInfoResponBean) && (!TextUtils.isEmpty(userInfoResponBean.getAlipay()))) {
                    new StartActivityUtil(mContext, ZfbInfoActivity.class).startActivity(true);
                } else {
                    new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                            .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_BIND_ZFB)
                            .startActivity(true);
                }
                break;
            case R.id.layout_clear_cache://清除缓存
                try {
                    // Clears the Tencent smtt WebStorage data. A failure is only logged, and the
                    // toast below shows either way.
                    WebStorage.getInstance().deleteAllData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StyleableToast.makeText(mContext, "缓存已清空", Toast.LENGTH_SHORT, R.style.mytoast).show();
                break;
            case R.id.layout_hide_set:
                new StartActivityUtil(mContext, PrivateSettingActivity.class).startActivity(true);
                break;
            case R.id.layout_logoff_user://注销账户
                new StartActivityUtil(mContext, LogooffUserActivity.class).startActivity(true);
                break;
            case R.id.layout_pay_pwd://支付密码
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                        .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD)
                        .startActivity(true);
                break;
            case R.id.layout_phone_number://手机号码
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                        .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_CHANGE_PHONE)
                        .startActivity(true);
                break;
            case R.id.layout_private_policy://隐私政策
                // Both policy pages pass web_type 100 with their title. This one loads a remote
                // page; the user agreement loads a bundled asset.
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://docs.example/file/h109.html")
                        .putExtra("weburl_title", "隐私政策")
                        .putExtra("web_type", 100)
                        .startActivity(true);
                break;
            case R.id.layout_real_name_certification://实名认证
                // The loading dialog stays up until showRealNameCertificationInfo dismisses it.
                LoadingDialogUtils.show(mContext);
                mPresenter.getRealNameCertificationInfo();
                break;
            case R.id.layout_sh_info://收货信息
                new StartActivityUtil(mContext, AddressListActivity.class).startActivity(true);
                break;
            case R.id.layout_user_info://个人信息
                new StartActivityUtil(mContext, UserInfoActivity.class).startActivity(true);
                break;
            case R.id.layout_user_xieyi://用户协议
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "file:///android_asset/11.html")
                        .putExtra("weburl_title", "用户协议")
                        .putExtra("web_type", 100)
                        .startActivity(true);
                break;
            case R.id.layout_vesion://版本信息
                showShortToast("已是最新版本");
                break;
            case R.id.tv_login_out:
                try {
                    // On later taps the existing popup is shown again instead of being rebuilt.
                    if (null != customBasePopup) {
                        customBasePopup.showPopupWindow();//点击显示PopupWindow
                    } else {
                        // Confirming shows a loader and sends memberLoginOut with an empty
                        // register id. Cancelling does nothing.
                        customBasePopup = new NewCustomBasePopup(mContext, "是否退出登录？", "", "", new NewCustomBasePopup.PopupWindowCallback() {
                            @Override
                            public void sureClickCallback() {
                                LoadingDialogUtils.show(mContext);
                                RegisterIdRequestBean bean = new RegisterIdRequestBean();
                                bean.setRegister_id("");
                                mPresenter.memberLoginOut(bean);
                            }

                            @Override
                            public void cancelClickCallback() {

                            }
                        });
                        customBasePopup.setPopupGravity(Gravity.CENTER);//显示位置
                        customBasePopup.showPopupWindow();//点击显示PopupWindow
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void showOsstoken(OssInfoResponBean bean) {

    }

    /**
     * isUpdate is ignored. Setting is_unionid to 1 on the cached bean makes a later tap on the
     * WeChat row show the already-bound toast instead of starting login again.
     */
    @Override
    public void setMemberbaseSuccess(boolean isUpdate) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            tvBindwxLab.setText("已绑定");
            if (userInfoResponBean != null) {
                userInfoResponBean.setIs_unionid(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Success and error both log out, so the user is logged out locally even when the server call
     * fails.
     */
    @Override
    public void loginOutSuccess(NewBaseResponse tBaseResponse) {
        loginOut();
    }

    @Override
    public void loginOutError() {
        loginOut();
    }

    @Override
    public void showUpgradeInfo(VersionResponBean bean) {

    }

    @Override
    public void refreshMemberSetting() {
        // Reloads the bean on every call, so labels reflect whatever the data manager holds now.
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (null != userInfoResponBean) {
            //刷新手机号码
            tvPhoneNumberLab.setText(TextUtils.isEmpty(userInfoResponBean.getMobile()) ? getString(R.string.setting_no_set) : userInfoResponBean.getMobile());

            //刷新是否有支付密码
            tvPayPassword.setText(userInfoResponBean.getIs_password() == 1 ? getString(R.string.setting_have_set) : getString(R.string.setting_no_set));

            //刷新支付宝信息
            tvBindzfbLab.setText(TextUtils.isEmpty(userInfoResponBean.getAlipay()) ? getString(R.string.setting_no_set) : getString(R.string.setting_change_set));

            //是否绑定微信
            tvBindwxLab.setText(userInfoResponBean.getIs_unionid() == 1 ? "已绑定" : getString(R.string.setting_no_set));

            //是否实名认证
            tvRealNameCertificationLab.setText(userInfoResponBean.getIs_real_name() == 1 ? "已认证" : "未认证");
        }
    }

    @Override
    public void refreshMemberHeadImage() {
        // Reloads the bean first, then loads the avatar with the same cache-skipping options as
        // initEventAndData.
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (null != userInfoResponBean) {
            Glide.with(mContext).load(userInfoResponBean.getHeadimg())
                    .placeholder(R.mipmap.icon_ewhj_big)
                    .error(R.mipmap.icon_ewhj_big)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(rivUserHead);
        }
    }

    @Override
    public void setMemberPrivacySuccess() {

    }

    @Override
    public void showGetLikeName(List<String> stringList) {

    }

    @Override
    public void showGetProfessionName(List<String> stringList) {

    }

    /**
     * Closes the loader that doClick opened for this request.
     */
    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean responBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null response or an is_real of 0 opens the verification screen in real-name mode.
        // Otherwise the stored info is passed under "REALNAME_CERTIFICATION" to the detail screen.
        if ((null == responBean) || (0 == responBean.getIs_real())) {
            new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                    .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_REAL_NAME)
                    .startActivity(true);
        } else {
            new StartActivityUtil(mContext, RealnameAuthenticationActivity.class)
                    .putExtra("REALNAME_CERTIFICATION", responBean.getInfo())
                    .startActivity(true);
        }
    }

    @Override
    public void cancellationMemberSuccess() {
        loginOut();//退出登录
    }

    /**
     * Posts SendEvent code 1010 with empty text on RxBus, for any subscriber elsewhere in the app.
     */
    @Override
    public void bindWxSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        RxBus.getDefault().post(new SendEvent("", 1010));
    }

    @Override
    public void unBindWxSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "解绑成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        // Same pattern as bindWxSuccess, but with event code 1004.
        RxBus.getDefault().post(new SendEvent("", 1004));
    }

    @Override
    public void setZfbInfo(String ZfbAccount, String ZfbName) {

    }

    @Override
    public void settingAvaterSuccess() {

    }

    /**
     * Empties the token and nine address and location preferences, then starts the login screen.
     * NEW_TASK together with CLEAR_TASK removes this activity and the rest of its task, so Back
     * cannot return to a logged-in screen. Any exception is only logged.
     */
    private void loginOut() {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
            preferencesHelper.setToken("");//将token 清空
            preferencesHelper.saveSelectedAddress("");
            preferencesHelper.saveProvinceCode("");
            preferencesHelper.saveCityCode("");
            preferencesHelper.saveDistrictCode("");
            preferencesHelper.saveCurrentProvince("");
            preferencesHelper.saveCurrentCity("");
            preferencesHelper.saveCurrentDistrict("");
            preferencesHelper.saveCurrentAddress("");
            preferencesHelper.saveSelectedAddressId("");
            Intent intentLogout = new Intent(mContext, LoginMainActivity.class);
            intentLogout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLogout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops the popup reference after the base class has finished its teardown.
            customBasePopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTitleIntText() {
        // Resource id of the toolbar title text.
        return R.string.setting_title;
    }
}

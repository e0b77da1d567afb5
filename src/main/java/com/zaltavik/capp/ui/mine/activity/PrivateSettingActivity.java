/*
 * Reads the stored user's two privacy flags into switches. When the user flips one by touch, it
 * builds a request with only that flag set, shows the loading dialog and asks the presenter to
 * save it. The presenter answers through SettingContract.View. On success, setMemberPrivacySuccess
 * writes the pending value into the stored user and stores it again. On failure, stateError resets
 * both switches from the stored user, which still holds the old value. pendingMobile and
 * pendingValue carry the change from the listener to the success callback, and every other view
 * callback is empty.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.model.bean.request.MemberPrivateSettingRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;

import java.util.List;

/**
 * Privacy switches: whether fans may see the phone number and the WeChat account ("1" shown,
 * "0" hidden). Each change is sent at once and written to the stored user when it succeeds.
 */
public class PrivateSettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Found in initEventAndData. Both switches share one listener, which tells them apart by
     * comparing the view with this field.
     */
    private SwitchButton sbShowMobile;
    private SwitchButton sbShowWechat;
    /**
     * The change in flight (which switch, new value), applied to the stored user on success.
     */
    private boolean pendingMobile;
    /**
     * Holds "1" or "0" and only the latest change: a second touch before the first answer arrives
     * replaces both pending fields.
     */
    private String pendingValue;

    @Override
    protected int getLayout() {
        return R.layout.activity_private_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "隐私设置";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar places the toolbar below the status bar and switches the status-bar text to
        // dark.
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        sbShowMobile = findViewById(R.id.sb_show_mobile);
        sbShowWechat = findViewById(R.id.sb_show_wechat);
        // Runs before any listener is attached, so setting the switches here sends no request.
        showStoredSetting();

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by touch are sent, not setChecked above.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Identity with sbShowMobile picks the mobile flag; any other view means the
                // WeChat switch.
                pendingMobile = buttonView == sbShowMobile;
                // Example: turning the WeChat switch off gives pendingMobile false and
                // pendingValue "0".
                pendingValue = isChecked ? "1" : "0";
                // The request carries only the changed flag; the other setter is never called.
                MemberPrivateSettingRequestBean bean = new MemberPrivateSettingRequestBean();
                if (pendingMobile) {
                    bean.setIs_show_mobile(pendingValue);
                } else {
                    bean.setIs_show_wechat_account(pendingValue);
                }
                // The dialog is dismissed in setMemberPrivacySuccess.
                LoadingDialogUtils.show(mContext);
                mPresenter.memberSetMemberPrivacy(bean);
            }
        };
        sbShowMobile.setOnCheckedChangeListener(listener);
        sbShowWechat.setOnCheckedChangeListener(listener);
    }

    /**
     * Sets the switches from the stored user: shown unless it says "0".
     */
    private void showStoredSetting() {
        UserInfoResponBean user = App.getAppComponent().getDataManager().getUserInfoResponBean();
        // A missing user, or any value other than "0" including null, counts as shown, so the
        // switch starts checked. Example: a null getIs_show_mobile gives !"0".equals(null), which
        // is true.
        sbShowMobile.setChecked(user == null || !"0".equals(user.getIs_show_mobile()));
        sbShowWechat.setChecked(user == null || !"0".equals(user.getIs_show_wechat_account()));
    }

    /**
     * A failed change puts the switch back to the stored value.
     */
    @Override
    public void stateError() {
        // The stored user is only updated on success, so rereading it gives the value from before
        // the touch. The setChecked calls are not pressed, so the listener sends nothing.
        showStoredSetting();
    }

    @Override
    public void setMemberPrivacySuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        // The stored user is changed in place and written back with insertUserInfoResponBean, so
        // later reads, including showStoredSetting, see the new flag. With no stored user, only
        // the toast appears.
        UserInfoResponBean user = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (user != null) {
            if (pendingMobile) {
                user.setIs_show_mobile(pendingValue);
            } else {
                user.setIs_show_wechat_account(pendingValue);
            }
            App.getAppComponent().getDataManager().insertUserInfoResponBean(user);
        }
        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
    }

    /**
     * The remaining SettingContract.View callbacks are not used by this screen and do nothing.
     */
    @Override
    public void loginOutSuccess(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void loginOutError() {
    }

    @Override
    public void bindWxSuccess() {
    }

    @Override
    public void setMemberbaseSuccess(boolean isHead) {
    }

    @Override
    public void showGetProfessionName(List<String> list) {
    }

    @Override
    public void showGetLikeName(List<String> list) {
    }

    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean bean) {
    }

    @Override
    public void cancellationMemberSuccess() {
    }

    @Override
    public void showOsstoken(OssInfoResponBean bean) {
    }

    @Override
    public void settingAvaterSuccess() {
    }

    @Override
    public void refreshMemberSetting() {
    }

    @Override
    public void setZfbInfo(String zfbAccount, String zfbName) {
    }

    @Override
    public void refreshMemberHeadImage() {
    }

    @Override
    public void unBindWxSuccess() {
    }

    @Override
    public void showUpgradeInfo(VersionResponBean bean) {
    }
}

/*
 * The one button opens a confirmation popup that is built once and then reused. Confirming shows a
 * loading dialog and asks the presenter to close the account. cancellationMemberSuccess then
 * closes the dialog, clears the stored token, address and location values, and restarts at the
 * login screen.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.LogooffUserContract;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.setting.LogooffUserPresenter;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;

/**
 * 注销账户: shows what closing the account means and, once confirmed, closes it and signs out the
 * same way SettingActivity does.
 */
public class LogooffUserActivity extends BaseActivity<LogooffUserPresenter> implements LogooffUserContract.View {

    /**
     * The popup is created on the first tap and kept for later taps, so its callback is built only
     * once.
     */
    private NewCustomBasePopup confirmPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_logoff_user;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "注销账户";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.tv_logoff).setOnClickListener(this::doClick);
    }

    private void doClick(View view) {
        // AntiShake is keyed by the view id and drops repeated quick taps on the button.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (confirmPopup == null) {
            confirmPopup = new NewCustomBasePopup(mContext, "注销后账户的全部信息将无法恢复，是否确认注销？", "", "",
                    new NewCustomBasePopup.PopupWindowCallback() {
                        @Override
                        public void sureClickCallback() {
                            // The loading dialog opened here is closed in
                            // cancellationMemberSuccess.
                            LoadingDialogUtils.show(mContext);
                            mPresenter.cancellationMember();
                        }

                        @Override
                        public void cancelClickCallback() {
                        }
                    });
            confirmPopup.setPopupGravity(Gravity.CENTER);
        }
        confirmPopup.showPopupWindow();
    }

    /**
     * Clears the token and the stored location and address choices, then opens the login screen.
     */
    @Override
    public void cancellationMemberSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
        // Each value is cleared by saving an empty string, including the selected address id.
        preferencesHelper.setToken("");
        preferencesHelper.saveSelectedAddress("");
        preferencesHelper.saveProvinceCode("");
        preferencesHelper.saveCityCode("");
        preferencesHelper.saveDistrictCode("");
        preferencesHelper.saveCurrentProvince("");
        preferencesHelper.saveCurrentCity("");
        preferencesHelper.saveCurrentDistrict("");
        preferencesHelper.saveCurrentAddress("");
        preferencesHelper.saveSelectedAddressId("");
        Intent intent = new Intent(mContext, LoginMainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so Back cannot return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

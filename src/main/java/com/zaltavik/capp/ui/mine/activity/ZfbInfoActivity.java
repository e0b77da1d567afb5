/*
 * Shows the Alipay name and account saved in the cached user info, and opens
 * ChangeBodyWithCodeActivity with TYPE_BIND_ZFB to change them. The screen implements the settings
 * contract, but only setZfbInfo does any work; the other callbacks are empty. At start
 * initEventAndData reads the cached user data once, and later setZfbInfo calls can overwrite
 * either text view with new values.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

public class ZfbInfoActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected int getLayout() {
        return R.layout.activity_zfb_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "支付宝信息";
    }

    @Override
    protected void initEventAndData() {
        // The toolbar's background comes from a drawable resource instead of being cleared.
        mToolbar.setBackgroundResource(R.drawable.corner_white_bottom_9);

        // The cached user info is read once at start; if it is null, both text views keep their
        // layout defaults.
        UserInfoResponBean bean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (bean != null) {
            // A null or empty value is shown as an empty string instead of the layout's default
            // text.
            tvName.setText(!TextUtils.isEmpty(bean.getAlipay_name()) ? bean.getAlipay_name() : "");
            tvZfbAccount.setText(!TextUtils.isEmpty(bean.getAlipay()) ? bean.getAlipay() : "");
        }
    }

    @OnClick({R.id.tv_sure_change})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sure_change:
                // The setting_type extra tells ChangeBodyWithCodeActivity to handle changing the
                // Alipay binding.
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                        .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_BIND_ZFB)//修改支付宝
                        .startActivity(true);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Transparent bar with dark status icons to suit the white toolbar background.
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

//===================================================== mvp

    /**
     * 更新会员设置成功
     */
    @Override
    public void refreshMemberSetting() {

    }

    /**
     * 设置头像成功
     */
    @Override
    public void settingAvaterSuccess() {

    }

    /**
     * 会员隐私设置成功
     */
    @Override
    public void setMemberPrivacySuccess() {

    }

    @Override
    public void setMemberbaseSuccess(boolean isHead) {

    }

    /**
     * 注销成功
     */
    @Override
    public void cancellationMemberSuccess() {

    }

    /**
     * 刷新头像
     */
    @Override
    public void refreshMemberHeadImage() {

    }

    /**
     * 获取兴趣爱好集合成功
     */
    @Override
    public void showGetLikeName(List<String> arrt) {

    }

    /**
     * 返回oss配置token
     */
    @Override
    public void showOsstoken(OssInfoResponBean bean) {

    }

    /**
     * 获取职业
     */
    @Override
    public void showGetProfessionName(List<String> list) {

    }

    /**
     * 返回实名认证信息
     */
    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean bean) {

    }

    /**
     * 显示微信绑定成功
     */
    @Override
    public void bindWxSuccess() {

    }

    /**
     * 显示解绑微信成功
     */
    @Override
    public void unBindWxSuccess() {

    }

    /**
     * 退出登录成功
     */
    @Override
    public void loginOutSuccess(NewBaseResponse response) {

    }

    /**
     * 退出登录失败
     */
    @Override
    public void loginOutError() {

    }

    /**
     * Overwrites a field only when its new value is non-empty, so an empty account or name keeps
     * the current text.
     */
    @Override
    public void setZfbInfo(String account, String name) {
        try {
            // The views are null-checked because unbind sets them to null.
            if (!TextUtils.isEmpty(account) && tvZfbAccount != null) {
                tvZfbAccount.setText(account);
            }

            if (!TextUtils.isEmpty(name) && tvName != null) {
                tvName.setText(name);
            }
        } catch (Exception e) {
            // Any exception is printed and ignored, leaving the views as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void showUpgradeInfo(VersionResponBean bean) {

    }

}

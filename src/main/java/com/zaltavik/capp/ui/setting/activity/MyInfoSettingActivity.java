/*
 * settingType from the intent picks the title, the hint, the prefilled stored value and the
 * request type. Tapping save trims the text, rejects empty input and sends it, and the success
 * callback writes the same text into the stored user before finishing. The content field carries
 * the text from doClick to setMemberbaseSuccess, so a success must follow the save that set it.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MyInfoSettingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.MyInfoSettingPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * Edits one text field of the profile: extra setting_type 1 is the WeChat account, 2 the
 * nickname. On success the stored user is updated and event 1010 refreshes the other screens.
 */
public class MyInfoSettingActivity extends BaseActivity<MyInfoSettingPresenter> implements MyInfoSettingContract.View {

    private EditText etContent;
    /**
     * The value 1 means the WeChat account. Any other value is handled as the nickname in every
     * branch below.
     */
    private int settingType;
    /**
     * Holds the last text sent, which setMemberbaseSuccess writes into the stored user.
     */
    private String content;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_info_setting;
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
        // If the extra is missing, the default is 1, the WeChat account.
        settingType = getIntent().getIntExtra("setting_type", 1);
        etContent = findViewById(R.id.et_content);
        tvTitle.setText(settingType == 1 ? "设置微信号" : "设置昵称");
        etContent.setHint(settingType == 1 ? "请输入微信号" : "请输入昵称");

        UserInfoResponBean user = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (user != null) {
            etContent.setText(StringUtil.getNoNullString(settingType == 1 ? user.getWx_card() : user.getNickname()));
            // The cursor is placed after the prefilled text so typing continues at its end.
            etContent.setSelection(etContent.getText().length());
        }
        findViewById(R.id.tv_save).setOnClickListener(this::doClick);
    }

    private void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Trimming makes input of only spaces count as empty.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The hint serves as the error message, for example "请输入昵称" when a nickname is left
            // empty.
            showShortToast(etContent.getHint().toString());
            return;
        }
        LoadingDialogUtils.show(mContext);
        MemberbaseRequestBean bean = new MemberbaseRequestBean();
        // Example: setting_type 2 with "小明" sends type NICKNAME and nickname "小明".
        if (settingType == 1) {
            bean.setType(MemberbaseRequestBean.WECHAT_ACCOUNT);
            bean.setWechat_account(content);
        } else {
            bean.setType(MemberbaseRequestBean.NICKNAME);
            bean.setNickname(content);
        }
        mPresenter.setMemberbase(bean);
    }

    @Override
    public void setMemberbaseSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        // If no user is stored, nothing is written back, but the toast, the event and finish still
        // happen.
        UserInfoResponBean user = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (user != null) {
            if (settingType == 1) {
                user.setWx_card(content);
            } else {
                user.setNickname(content);
            }
            // The changed user is saved back so later reads of the stored user see the new value.
            App.getAppComponent().getDataManager().insertUserInfoResponBean(user);
        }
        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        // Event 1010 is posted with empty text; other screens use it to refresh.
        RxBus.getDefault().post(new SendEvent("", 1010));
        finish();
    }
}

/*
 * Runs the withdraw-to-Alipay screen. On start it shows a loading dialog and asks the presenter
 * for the account info, which comes back through showAlipayinfo or showAlipayinfoFail and is kept
 * in mZfbInfoBean. A text watcher on the amount field calls getServiceFee on each edit to
 * recompute the fee and net amount, storing the fee in wsfee. The withdraw button checks the bound
 * account, the amount and whether a payment password exists, then collects the password in a
 * keyboard popup and calls the presenter's withdraw. withdrawSuccess posts a bus event, opens the
 * success screen with the amount and fee, and closes this one.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.WalletCashContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.ZfbInfoBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.WalletCashPresenter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;
import com.zaltavik.capp.widget.popupwindow.PswKeyboardPopup;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;

import java.math.BigDecimal;
import java.util.List;

/**
 * View side of WalletCashContract, driven by the injected WalletCashPresenter, whose results
 * return through the contract methods below.
 */
public class WalletCashActivity extends BaseActivity<WalletCashPresenter> implements WalletCashContract.View {
    @BindView(R.id.iv_zfb_lab)
    ImageView ivZfbLab;
    @BindView(R.id.tv_zfb_name)
    TextView tvZfbName;
    @BindView(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_to_bind)
    TextView tvToBind;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Setting this field's text, including from the all-cash button, fires the watcher and so
     * refreshes the fee line.
     */
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_can_cash)
    TextView tvCanCash;
    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;
    @BindView(R.id.tv_service_charge_rate)
    TextView tvServiceChargeRate;
    @BindView(R.id.view_line)
    View viewLine;


    /**
     * Made clickable again in showAlipayinfoFail; a click opens the account-binding screen through
     * doClick.
     */
    @BindView(R.id.layout_zfb_info)
    RelativeLayout layoutZfbInfo;

    /**
     * Account info from the last showAlipayinfo call, null until that call and set to whatever
     * bean it delivers. It is read by the watcher, the click handler, getServiceFee and
     * withdrawSuccess.
     */
    private ZfbInfoBean mZfbInfoBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    protected int getTitleIntText() {
        return R.string.cash_title;
    }

    @Override
    protected void initEventAndData() {
        // The loading dialog is dismissed in showAlipayinfo, or by the base subscriber when
        // getAlipayinfo fails.
        LoadingDialogUtils.show(mContext);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // With text present, getServiceFee shows the fee and net amount; an emptied field
            // resets the line to the rate with a zero fee. The catch keeps any exception inside
            // this callback.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        getServiceFee(s.toString());
                    } else {
                        tvServiceChargeRate.setText("* 手续费" + mZfbInfoBean.getWithdraw_service_fee_rate() + "%，自动计算0.00");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The result reaches showAlipayinfo or showAlipayinfoFail.
        mPresenter.getAlipayinfo();
        // Default rule text; showPtiguize replaces it when the presenter delivers rules.
        tvTipInfo.setText(getString(R.string.withdraw_rule));
    }

    @OnClick({R.id.layout_zfb_info, R.id.tv_all_cash, R.id.tv_get_cash})
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the click, on top of the
        // binding's debounced listener.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_all_cash:
                // Without loaded info or a balance string there is nothing to fill in.
                if (mZfbInfoBean == null || TextUtils.isEmpty(mZfbInfoBean.getBalance())) {
                    StyleableToast.makeText(mContext, "没有可提现余额", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }
                try {
                    // Rounds the balance down to a multiple of 10. The cast applies to the
                    // quotient, so a balance of "127.5" gives 12.75, truncated to 12, times 10,
                    // which sets "120".
                    etInputMoney.setText("" + (int) (StringUtil.getFloatByString(mZfbInfoBean.getBalance()) / 10) * 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_get_cash:
                //提现
                AutoSoftUtils.hideInput(etInputMoney);
                // Both the account and the account name must be present, which also guarantees
                // mZfbInfoBean is non-null for the code below.
                if (mZfbInfoBean == null || TextUtils.isEmpty(mZfbInfoBean.getAlipay())
                        || TextUtils.isEmpty(mZfbInfoBean.getAlipay_name())) {
                    StyleableToast.makeText(mContext, "请先绑定支付宝账号", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }

                // Captured at click time; the password callback later sends this value, not
                // whatever the field holds then.
                String etMoney = etInputMoney.getText().toString();
                if (TextUtils.isEmpty(etMoney)) {
                    StyleableToast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }
                // Only an upper bound is checked here; amounts above 50000 are turned away before
                // any password prompt.
                if (StringUtil.getFloatByString(etMoney) > 50000) {
                    StyleableToast.makeText(mContext, "单次提现最高5万，请重新输入！", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }

                UserInfoResponBean userInfoResponBean = App.getAppComponent().realmHelper().getUserInfoResponBean();
                // The password keyboard opens if either the stored user record or the account info
                // flags a payment password as set; otherwise nobindPwd offers to set one.
                if ((userInfoResponBean != null && userInfoResponBean.getIs_password() == 1)
                        ||mZfbInfoBean.getIs_pay_password() == 1) {
                    PswKeyboardPopup pswKeyboardPopup = new PswKeyboardPopup(mContext);
                    pswKeyboardPopup.setPopupGravity(Gravity.BOTTOM);
                    pswKeyboardPopup.setOnFinishInput(new OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String password) {
                            pswKeyboardPopup.dismiss();

                            // Only a password that StringUtil.isInteger accepts is sent; otherwise
                            // a toast shows and no request is made.
                            if (!StringUtil.isInteger(password)) {
                                StyleableToast.makeText(mContext, "密码输入格式错误", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                pswKeyboardPopup.dismiss();
                                return;
                            }

                            // The loading dialog shown here is dismissed in withdrawSuccess.
                            LoadingDialogUtils.show(mContext);
                            mPresenter.withdraw(etMoney, "alipay", mZfbInfoBean.getAlipay_name(), mZfbInfoBean.getAlipay(), password);
                        }
                    });
                    pswKeyboardPopup.showPopupWindow();
                } else {
                    nobindPwd();
                }
                break;

            case R.id.layout_zfb_info:
                // Opens the code-verified settings screen in its bind-account mode.
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class).putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_BIND_ZFB).startActivity(true);
                break;
            default:
                break;
        }
    }

    /**
     * Created on first need in nobindPwd and reused on later calls.
     */
    private CustomBasePopup customBasePopup;

    /**
     * Asks whether to go set a payment password. Confirming opens the settings screen in its
     * pay-password mode, and cancelling does nothing.
     */
    public void nobindPwd() {
        if (customBasePopup != null) {
            customBasePopup.showPopupWindow();
            return;
        }
        customBasePopup = new CustomBasePopup(mContext, "前往设置支付密码？", "", "", new CustomBasePopup.PopupWindowCallback() {
            @Override
            public void sureClickCallback() {
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class).putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD).startActivity(true);
            }

            @Override
            public void cancelClickCallback() {
            }
        });
        customBasePopup.setPopupGravity(Gravity.CENTER);
        customBasePopup.showPopupWindow();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar out below the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
        

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showAlipayinfo(ZfbInfoBean bean) {
        // Dismisses the dialog shown in initEventAndData before the view is updated.
        LoadingDialogUtils.dismissDialog_ios();
        mZfbInfoBean = bean;
        // Missing info or an incomplete account switches to the bind prompt and hides the fee
        // line. A complete account shows its name and number, with the fee line and divider shown
        // only for a positive rate.
        if (bean == null || TextUtils.isEmpty(bean.getAlipay()) || TextUtils.isEmpty(bean.getAlipay_name())) {
            tvZfbName.setVisibility(View.GONE);
            tvZfbAccount.setVisibility(View.GONE);
            tvToBind.setVisibility(View.VISIBLE);
            tvServiceChargeRate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvZfbName.setVisibility(View.VISIBLE);
            tvZfbAccount.setVisibility(View.VISIBLE);
            tvToBind.setVisibility(View.GONE);
            tvZfbName.setText(bean.getAlipay_name());
            tvZfbAccount.setText(bean.getAlipay());
            if (mZfbInfoBean.getWithdraw_service_fee_rate() > 0) {
                tvServiceChargeRate.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                tvServiceChargeRate.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }
        // The balance and the zero-fee rate line are filled in either case, even when that line is
        // hidden.
        try {
            tvCanCash.setText("当前可提现余额" + bean.getBalance() + "元");
            tvServiceChargeRate.setText("* 手续费" + bean.getWithdraw_service_fee_rate() + "%，自动计算0.00");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fee is amount times rate/100 in BigDecimal arithmetic, and net is amount minus fee. With
     * rate 2 and "100", fee = 100 × 0.02 = "2.00" and net = "98.00". The fee stays in wsfee for
     * withdrawSuccess.
     */
    public void getServiceFee(String money) {
        double fee = 0.00;
        try {
            // Before the account info arrives, nothing is shown.
            if (mZfbInfoBean == null) {
                return;
            }
            fee = (double) mZfbInfoBean.getWithdraw_service_fee_rate() / 100;
            // A string BigDecimal cannot parse throws here; the catch leaves the previous text and
            // wsfee unchanged.
            BigDecimal bigFee = new BigDecimal(money);
            wsfee = bigFee.multiply(new BigDecimal("" + fee)).toString();
            String to = bigFee.subtract(new BigDecimal(wsfee + "")).toString();
            String service = "* 手续费" + mZfbInfoBean.getWithdraw_service_fee_rate() + "%，自动计算";
            String text = service + wsfee + "，到账金额为" + to;


            SpannableString spannableString = new SpannableString(text);
            // Colours only the fee figure, from the end of the prefix to the end of wsfee.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA2D1A"));
            spannableString.setSpan(colorSpan, service.length(), service.length() + wsfee.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvServiceChargeRate.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last fee string computed by getServiceFee; null until that method has completed once.
     */
    private String wsfee;

    @Override
    public void showAlipayinfoFail() {
        // Shows the bind prompt and arrow and makes the account row clickable, so the user can
        // bind an account.
        tvZfbName.setVisibility(View.GONE);
        tvZfbAccount.setVisibility(View.GONE);
        tvToBind.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvServiceChargeRate.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        layoutZfbInfo.setClickable(true);
    }

    @Override
    public void withdrawSuccess() {
        // Closes the dialog opened at the password step.
        LoadingDialogUtils.dismissDialog_ios();
        // Notifies bus subscribers with event code 1006 and an empty payload.
        RxBus.getDefault().post(new SendEvent<>("", 1006));
        try {
            String money = etInputMoney.getText().toString();
            // The success screen gets the account, the fee from wsfee and the amount now in the
            // field.
            new StartActivityUtil(mContext, WithdrawalSuccessActivity.class)
                    .putExtra("alipay_account", mZfbInfoBean.getAlipay())
                    .putExtra("service_charge", wsfee)
                    .putExtra("withdeawal_money", money)
                    .startActivity(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if starting the success screen threw, so this screen closes either way.
        onBackPressedSupport();
        slideRightIn();
    }

    @Override
    public void showPtiguize(RuleBean bean) {
        // A null rule keeps the default text set in initEventAndData.
        if (bean == null) {
            return;
        }
        tvTipInfo.setText(StringUtil.getStringByStringList(bean.getContent()));
    }

    @Override
    public void showContent(List<RedEnvelopesGoodsResponBean> bean) {

    }

    @Override
    public void showContentError() {

    }
}

/*
 * Shows the wallet balance, today's income, total income and amount already withdrawn, and links
 * to withdrawal, recharge and the bill. initEventAndData binds the four text views and opens a
 * loading dialog before calling getWalletInfo; showWalletInfo closes that dialog and fills the
 * views. The fields are assigned before the request, so the answer always finds them set.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MyWalletContract;
import com.zaltavik.capp.model.bean.response.WalletInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyWalletPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * Wallet: balance and income figures from getWalletInfo (reloaded by the presenter on event 1006),
 * with the ways to withdraw, recharge and see the bill.
 */
public class NewMyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View, View.OnClickListener {

    /**
     * Assigned in initEventAndData and written only in showWalletInfo.
     */
    private TextView tvBalance;
    private TextView tvTodayIncome;
    private TextView tvAllIncome;
    private TextView tvHaveWithdrawal;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_my_wallet;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "我的钱包";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        tvBalance = findViewById(R.id.tv_balance);
        tvTodayIncome = findViewById(R.id.tv_today_income);
        tvAllIncome = findViewById(R.id.tv_all_income);
        tvHaveWithdrawal = findViewById(R.id.tv_have_withdrawal);
        findViewById(R.id.tv_cash).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.tv_title_right).setOnClickListener(this);

        // Closed at the start of showWalletInfo, before its null check, so a null answer still
        // ends the wait.
        LoadingDialogUtils.show(mContext);
        mPresenter.getWalletInfo();
    }

    @Override
    public void onClick(View view) {
        // A click that AntiShake.check flags for this view id is dropped before any action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cash:
                new StartActivityUtil(mContext, WalletCashActivity.class).startActivity(true);
                break;
            case R.id.tv_recharge:
                new StartActivityUtil(mContext, WalletRechargeActivity.class).startActivity(true);
                break;
            case R.id.tv_title_right:
                new StartActivityUtil(mContext, WalletBillActivity.class).startActivity(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showWalletInfo(WalletInfoResponBean walletInfoResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null answer leaves the figures already on screen unchanged.
        if (walletInfoResponBean == null) {
            return;
        }
        tvBalance.setText(StringUtil.getNoNullString(walletInfoResponBean.getBalance()));
        tvTodayIncome.setText(StringUtil.getNoNullString(walletInfoResponBean.getToday_income()));
        tvAllIncome.setText(StringUtil.getNoNullString(walletInfoResponBean.getAll_income()));
        tvHaveWithdrawal.setText(StringUtil.getNoNullString(walletInfoResponBean.getHave_withdrawal()));
    }
}

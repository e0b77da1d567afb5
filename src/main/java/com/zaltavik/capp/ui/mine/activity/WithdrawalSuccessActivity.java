/*
 * Shows a confirmation after a withdrawal, with the account, fee and amount taken from intent
 * extras, under a white title on a transparent bar. The single finish button leaves the screen
 * through the back handling.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

public class WithdrawalSuccessActivity extends SimpleActivity {
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_wsfee)
    TextView tvWsfee;
    @BindView(R.id.tv_withdeawal_money)
    TextView tvWithdeawalMoney;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void initEventAndData() {
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText("提现成功");

        // All three values are read as string extras; a missing extra is passed through
        // getNoNullString before display.
        String alipay_account = getIntent().getStringExtra("alipay_account");//支付宝账号
        String service_charge = getIntent().getStringExtra("service_charge");//提现手续费
        String withdeawal_money = getIntent().getStringExtra("withdeawal_money");//提现金额

        tvAlipayAccount.setText(StringUtil.getNoNullString(alipay_account));
        // The ¥ sign is added here, so the extras are expected to hold only the numbers.
        tvWsfee.setText("¥" + StringUtil.getNoNullString(service_charge));
        tvWithdeawalMoney.setText("¥" + StringUtil.getNoNullString(withdeawal_money));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .init();
    }

    @OnClick({R.id.tv_finish})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                // Finish behaves like the back button rather than opening another screen.
                onBackPressedSupport();
                break;
        }
    }
}

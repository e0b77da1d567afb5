/*
 * Requests one channel's earnings from the presenter as the screen starts, with a loading dialog.
 * When showProfitCenterInfo answers, it fills a grid of twelve text views. The grid is addressed
 * through PERIOD_IDS, whose rows line up with the periods array built in the same order. The error
 * callback only dismisses the dialog. The channel title extra passes through
 * StringUtil.getNoNullString before it becomes the toolbar title.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.ProfitCenterContract;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;

/**
 * Earnings of one channel (extras "profit_channel_type", "profit_channel_title"): order count,
 * expected and settled red envelopes for today, yesterday, this month and last month.
 */
public class ProfitCenterDetailsActivity extends BaseActivity<ProfitCenterPresenter> implements ProfitCenterContract.View {

    /**
     * Per period (today, yesterday, month, last month): order count, expected sum, settled sum.
     */
    private static final int[][] PERIOD_IDS = {
            {R.id.tv_today_order_count, R.id.tv_today_prospect_sum, R.id.tv_today_sum},
            {R.id.tv_yesterday_order_count, R.id.tv_yesterday_prospect_sum, R.id.tv_yesterday_sum},
            {R.id.tv_month_order_count, R.id.tv_month_prospect_sum, R.id.tv_month_sum},
            {R.id.tv_last_month_order_count, R.id.tv_last_month_prospect_sum, R.id.tv_last_month_sum}};

    @Override
    protected int getLayout() {
        return R.layout.activity_profit_center_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return StringUtil.getNoNullString(getIntent().getStringExtra("profit_channel_title"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Shown before the request; both showProfitCenterInfo and showProfitCenterInfoError
        // dismiss it.
        LoadingDialogUtils.show(mContext);
        // A missing "profit_channel_type" extra is passed on as null, since getStringExtra returns
        // null for an absent key.
        mPresenter.getProfitCenterInfo(getIntent().getStringExtra("profit_channel_type"));
    }

    @Override
    public void showProfitCenterInfo(EarningsInfoBean data) {
        // Dismissed first so the dialog closes even when data is null and nothing is drawn.
        LoadingDialogUtils.dismissDialog_ios();
        if (data == null) {
            return;
        }
        // The order must match the PERIOD_IDS rows: index 0 today, 1 yesterday, 2 month, 3 last
        // month. Example: periods[2] fills tv_month_order_count, tv_month_prospect_sum and
        // tv_month_sum.
        EarningsInfoBean[] periods = {data.getToday(), data.getYesterday(), data.getMonth(), data.getLast_month()};
        for (int i = 0; i < periods.length; i++) {
            // A missing period leaves its three views as they were; the other periods still fill.
            if (periods[i] == null) {
                continue;
            }
            ((TextView) findViewById(PERIOD_IDS[i][0])).setText(StringUtil.getNoNullString(periods[i].getOrder_count()));
            ((TextView) findViewById(PERIOD_IDS[i][1])).setText(StringUtil.getNoNullString(periods[i].getRed_envelope_prospect_sum()));
            ((TextView) findViewById(PERIOD_IDS[i][2])).setText(StringUtil.getNoNullString(periods[i].getRed_envelope_sum()));
        }
    }

    @Override
    public void showProfitCenterInfoError() {
        LoadingDialogUtils.dismissDialog_ios();
    }

    /**
     * Unused callbacks of the shared ProfitCenterContract.View; each is empty.
     */
    @Override
    public void showPtiprofitCenter(EarningsInfoBean data) {
    }

    @Override
    public void showPtiprofitCenterError() {
    }

    @Override
    public void showNewOtherData(EarningsInfoBean data) {
    }

    @Override
    public void showNewOtherDataError() {
    }

    @Override
    public void showNewOtherListSuccess(RedBeanDetailsResponBean bean) {
    }

    @Override
    public void showNewOtherListError() {
    }

    @Override
    public void showContent(String message) {
    }

    @Override
    public void showMoreContent(String message) {
    }
}

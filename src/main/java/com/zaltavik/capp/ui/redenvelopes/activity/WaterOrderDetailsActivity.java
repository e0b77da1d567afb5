/*
 * Reads the record id from the intent, shows the loading dialog and asks the presenter for that
 * one record. showContent then dismisses the dialog and writes the record's title, amount, time
 * and id into four text views looked up by id.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.widget.TextView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.WaterOrderDetailsContract;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;

/**
 * One integral conversion record for extra "water_order_id".
 */
public class WaterOrderDetailsActivity extends BaseActivity<WaterOrderDetailsPresenter> implements WaterOrderDetailsContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_water_order_details;
    }

    @Override
    protected String getTitleStrText() {
        return "兑换详情";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        LoadingDialogUtils.show(mContext);
        // The extra goes straight to the presenter; a missing extra passes null.
        mPresenter.getData(getIntent().getStringExtra("water_order_id"));
    }

    /**
     * What was converted, the signed amount, the time and the record's number.
     */
    @Override
    public void showContent(WaterOrderListResponBean waterOrderListResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // Dismissed before the null check so an empty answer does not leave the dialog spinning.
        if (waterOrderListResponBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_order_title)).setText(StringUtil.getNoNullString(waterOrderListResponBean.getTitle()));
        ((TextView) findViewById(R.id.tv_fund_fee)).setText(StringUtil.getNoNullString(waterOrderListResponBean.getFund_fee()));
        ((TextView) findViewById(R.id.tv_created_at)).setText(StringUtil.getNoNullString(waterOrderListResponBean.getCreated_at()));
        ((TextView) findViewById(R.id.tv_order_no)).setText(StringUtil.getNoNullString(waterOrderListResponBean.getId()));
    }
}

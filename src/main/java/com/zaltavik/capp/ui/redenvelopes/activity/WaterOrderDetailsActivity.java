package com.zaltavik.capp.ui.redenvelopes.activity;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.WaterOrderDetailsContract;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;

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
        mPresenter.getData(getIntent().getStringExtra("water_order_id"));
    }

    /**
     * WaterOrderListResponBean carries no fields yet, so there is nothing of the record to show.
     */
    @Override
    public void showContent(WaterOrderListResponBean waterOrderListResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
    }
}

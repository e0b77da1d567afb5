/*
 * Loads one phone-bill order by the id passed in the intent and fills the detail fields once the
 * presenter returns it. A loading dialog covers the request and closes as soon as a result
 * arrives.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.thirdservices.HuafeiOrderDetailsContract;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.presenter.thirdservices.HuafeiOrderDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;

/**
 * 话费订单详情 of the order of extra order_id: status, number, face value, price, order number and
 * time.
 */
public class HuafeiOrderDetailsActivity extends BaseActivity<HuafeiOrderDetailsPresenter> implements HuafeiOrderDetailsContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_huafei_order_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "订单详情";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        LoadingDialogUtils.show(mContext);
        // The loading dialog stays up until the presenter calls showOrderInfo.
        mPresenter.getOrderInfo(getIntent().getStringExtra("order_id"));
    }

    @Override
    public void showOrderInfo(ThirdServicesOrderListResponBean orderInfo) {
        LoadingDialogUtils.dismissDialog_ios();
        // With no order, the dialog still closes but the fields keep their layout text.
        if (orderInfo == null) {
            return;
        }
        setText(R.id.tv_status, orderInfo.getStatus_text());
        setText(R.id.tv_mobile, orderInfo.getMobile());
        // The face value gets a unit after it, e.g. "50" shows as "50元"; a null value shows the
        // unit alone.
        setText(R.id.tv_huafei_fee, StringUtil.getNoNullString(orderInfo.getHuafei_fee()) + "元");
        setText(R.id.tv_pay_fee, "￥" + StringUtil.getNoNullString(orderInfo.getPay_fee()));
        setText(R.id.tv_order_id, orderInfo.getOrder_id());
        setText(R.id.tv_created_at, orderInfo.getCreated_at());
    }

    /**
     * Every id passed here must be a TextView; null text is shown as the result of
     * StringUtil.getNoNullString.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(StringUtil.getNoNullString(text));
    }
}

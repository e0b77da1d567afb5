package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.TextView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessOrderDetailsContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

/**
 * Water-drop mall order details for extras "pintuanorder_no" (order id) and "pintuanorder_from"
 * (2 mall order, 1 group order): the order number and the actions cancel, confirm receipt,
 * delete and logistics. Each change posts event 1005 so the order lists reload.
 */
public class NewWaterOrderDetailsActivity extends BaseActivity<RedEnvelopessOrderDetailsPresenter> implements RedEnvelopessOrderDetailsContract.View {

    private String orderNo;
    private int orderFrom;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_water_order_details;
    }

    @Override
    protected String getTitleStrText() {
        return "订单详情";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        orderNo = getIntent().getStringExtra("pintuanorder_no");
        orderFrom = getIntent().getIntExtra("pintuanorder_from", 2);
        ((TextView) findViewById(R.id.tv_order_no)).setText(StringUtil.getNoNullString(orderNo));
        findViewById(R.id.tv_cancel_order).setOnClickListener(this::doClick);
        findViewById(R.id.tv_sure_sh).setOnClickListener(this::doClick);
        findViewById(R.id.tv_delete_order).setOnClickListener(this::doClick);
        findViewById(R.id.tv_look_wuliu).setOnClickListener(this::doClick);
        LoadingDialogUtils.show(mContext);
        mPresenter.getData(orderFrom, orderNo);
    }

    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                CustomBasePopup.confirm(mContext, "是否确认取消订单？", () -> mPresenter.orderCancel(orderNo));
                break;
            case R.id.tv_sure_sh:
                CustomBasePopup.confirm(mContext, "是否确认收货？", () -> mPresenter.ptitakeDelivery(orderNo));
                break;
            case R.id.tv_delete_order:
                CustomBasePopup.confirm(mContext, "是否确认删除订单？", () -> mPresenter.orderDelete(orderNo));
                break;
            case R.id.tv_look_wuliu:
                new StartActivityUtil(mContext, LogisticsInfoActivity.class)
                        .putExtra("order_id", orderNo)
                        .putExtra("kuaidi_type", 1)
                        .startActivity(true);
                break;
            default:
                break;
        }
    }

    /**
     * The actions follow order_status (1 awaiting shipment, 2 shipped, 3 completed, 4 cancelled).
     */
    @Override
    public void showContent(PintuanOrderDetailsResponBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        int status = bean.getOrder_status();
        findViewById(R.id.tv_cancel_order).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_look_wuliu).setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_sure_sh).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_delete_order).setVisibility(status >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ptitakeDelivery() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("收货成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        mPresenter.getData(orderFrom, orderNo);
    }

    @Override
    public void showOrderCancelSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("取消成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        mPresenter.getData(orderFrom, orderNo);
    }

    @Override
    public void showOrderDeleteSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        finish();
    }

    @Override
    public void showLogisticsInfo(LogisticsInfoBean logisticsInfoBean) {
    }

    @Override
    public void showErrorLogisticsInfo(int code, String text) {
    }

    @Override
    public void showPaySuccess(PayReslut payReslut) {
    }

    @Override
    public void showPtiptGoodsShare(ShareResponBean shareResponBean) {
    }

    @Override
    public void showPayInfo(RechargeInfoResponBean rechargeInfoResponBean) {
    }

    @Override
    public void showOrderPaySucess(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showOrderPayFail(int code, String text) {
    }
}

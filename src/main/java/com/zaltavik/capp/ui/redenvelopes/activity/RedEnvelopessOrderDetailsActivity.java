/*
 * Loads one order by the number and source from the intent, with two separate presenter requests:
 * one for the order and one for its logistics (always type 1). showContent and showLogisticsInfo
 * each fill their part of the bound views as the answers arrive. Every tap goes through doClick.
 * ButterKnife's @OnClick binds most buttons, but cancel is wired by hand. Cancel, confirm receipt
 * and delete first ask for confirmation. Cancel and confirm then reload the order so the buttons
 * follow its new status, and delete closes the screen. The pay and share callbacks of the contract
 * are empty here.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessOrderDetailsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessOrderDetailsPresenter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

/**
 * Red-envelope mall order details for extras "pintuanorder_no" (order id) and
 * "pintuanorder_from" (2 mall order, 1 group order): address, goods, red envelopes paid, order
 * number and time, latest logistics line, and the actions cancel, confirm receipt, delete, logistics,
 * copy the number, customer service and phone.
 * Cancel, confirm and delete post event 1005 so the order lists reload.
 */
public class RedEnvelopessOrderDetailsActivity extends BaseActivity<RedEnvelopessOrderDetailsPresenter> implements RedEnvelopessOrderDetailsContract.View {

    /**
     * ButterKnife binds these fields from the layout. A required id missing from the layout makes
     * the binding fail when the screen opens.
     */
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.rv_shop)
    RoundedImageView rvShop;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_guige)
    TextView tvOrderGuige;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_spe_price)
    TextView tvSpePrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_true_price)
    TextView tvTruePrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.layout_order_remarks)
    RelativeLayout layoutOrderRemarks;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.layout_pay_type)
    LinearLayout layoutPayType;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_create_time)
    LinearLayout layoutCreateTime;
    @BindView(R.id.tv_look_wuliu)
    TextView tvLookWuliu;
    @BindView(R.id.tv_sure_sh)
    TextView tvSureSh;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_distribution_title)
    TextView tvDistributionTitle;
    @BindView(R.id.layout_distribution_info)
    RRelativeLayout layoutDistributionInfo;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;

    /**
     * Read once from the intent and used as the key for both requests, the three order actions,
     * the logistics screen and the copy action.
     */
    private String orderNo;
    /**
     * A missing extra falls back to 2, the mall-order source.
     */
    private int orderFrom;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelopess_order_details;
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
        // The number is shown straight from the intent, before and independent of the server
        // answer.
        tvOrderNo.setText(StringUtil.getNoNullString(orderNo));
        // tv_cancel_order is not in the @OnClick list, so without this line the cancel button
        // would do nothing.
        findViewById(R.id.tv_cancel_order).setOnClickListener(this::doClick);
        LoadingDialogUtils.show(mContext);
        // The dialog opened above is dismissed by showContent or by the action callbacks, not by
        // the logistics answers.
        mPresenter.getData(orderFrom, orderNo);
        // Logistics are always asked with type 1, whatever orderFrom is.
        mPresenter.getLogisticsInfo(1, orderNo);
    }

    @OnClick({R.id.tv_look_wuliu, R.id.tv_sure_sh, R.id.tv_delete_order, R.id.tv_distribution_title,
            R.id.layout_distribution_info, R.id.tv_look_more, R.id.tv_order_no_copy, R.id.layout_kefu,
            R.id.layout_play_phone})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // These four views all open the same logistics screen for this order, with kuaidi_type
            // 1.
            case R.id.tv_look_wuliu:
            case R.id.tv_distribution_title:
            case R.id.layout_distribution_info:
            case R.id.tv_look_more:
                new StartActivityUtil(mContext, LogisticsInfoActivity.class)
                        .putExtra("order_id", orderNo)
                        .putExtra("kuaidi_type", 1)
                        .startActivity(true);
                break;
            case R.id.tv_cancel_order:
                // The presenter call runs in the callback given to CustomBasePopup.confirm, not on
                // the tap itself. Success arrives in showOrderCancelSuccess.
                CustomBasePopup.confirm(mContext, "是否确认取消订单？", () -> mPresenter.orderCancel(orderNo));
                break;
            case R.id.tv_sure_sh:
                // Success arrives in ptitakeDelivery.
                CustomBasePopup.confirm(mContext, "是否确认收货？", () -> mPresenter.ptitakeDelivery(orderNo));
                break;
            case R.id.tv_delete_order:
                // Success arrives in showOrderDeleteSuccess, which closes the screen.
                CustomBasePopup.confirm(mContext, "是否确认删除订单？", () -> mPresenter.orderDelete(orderNo));
                break;
            case R.id.tv_order_no_copy:
                ClipboardUtils.copyText(orderNo, "复制成功");
                break;
            case R.id.layout_kefu:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://help.example/serverCenter")
                        .putExtra("weburl_title", "客服")
                        .putExtra("web_type", 100)
                        .startActivity(true);
                break;
            case R.id.layout_play_phone:
                // ACTION_DIAL without data opens the dialer with no number filled in and needs no
                // call permission.
                startActivity(new Intent(Intent.ACTION_DIAL));
                break;
            default:
                break;
        }
    }

    /**
     * Address, goods, red envelopes paid, time and remark of the order; the actions follow
     * order_status (1 awaiting shipment, 2 shipped, 3 completed, 4 cancelled).
     */
    @Override
    public void showContent(PintuanOrderDetailsResponBean bean) {
        // Dismissed before the null check so an empty answer does not leave the dialog spinning.
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        AddressListResponBean address = bean.getAddress();
        // Without an address the receiver, phone and address views keep their layout text.
        if (address != null) {
            tvOrderName.setText(StringUtil.getNoNullString(address.getAddress_receiver()));
            tvOrderNumber.setText(StringUtil.getNoNullString(address.getAddress_mobile()));
            tvAddressDetails.setText(StringUtil.getNoNullString(address.getAddress_area_detail())
                    + StringUtil.getNoNullString(address.getAddress_detail()));
        }
        ImageLoader.load(mContext, bean.getGood_main_media_url(), rvShop);
        tvOrderTitle.setText(StringUtil.getNoNullString(bean.getGood_title()));
        tvOrderGuige.setText(StringUtil.getNoNullString(bean.getSpec_title()));
        // The item price and, two lines below, the total paid both show red_envelope_num followed
        // by the red-envelope unit.
        tvSpePrice.setText(StringUtil.getNoNullString(bean.getRed_envelope_num()) + "红包");
        // For example, purchase_count 2 shows as "x2".
        tvOrderNum.setText("x" + bean.getPurchase_count());
        tvTruePrice.setText(StringUtil.getNoNullString(bean.getRed_envelope_num()) + "红包");
        tvCreateTime.setText(StringUtil.getNoNullString(bean.getCreated_at()));
        // TextUtils.isEmpty counts null as empty, so a missing remark hides the whole row.
        layoutOrderRemarks.setVisibility(TextUtils.isEmpty(bean.getOrder_remark()) ? View.GONE : View.VISIBLE);
        tvOrderRemarks.setText(StringUtil.getNoNullString(bean.getOrder_remark()));
        int status = bean.getOrder_status();
        // Buttons by order_status. 1 shows only cancel. 2 shows logistics and confirm. 3 shows
        // logistics and delete. 4 or any higher value shows only delete. 0 or a negative value
        // hides all four.
        findViewById(R.id.tv_cancel_order).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        tvLookWuliu.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        tvSureSh.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        tvDeleteOrder.setVisibility(status >= 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLogisticsInfo(LogisticsInfoBean info) {
        // A null answer hides the whole logistics block.
        if (info == null) {
            layoutDistributionInfo.setVisibility(View.GONE);
            return;
        }
        layoutDistributionInfo.setVisibility(View.VISIBLE);
        // The first express entry's text is shown. With no entries the line falls back to the
        // courier name, a space and the tracking number.
        if (info.getExpress() != null && !info.getExpress().isEmpty()) {
            tvDistributionTitle.setText(StringUtil.getNoNullString(info.getExpress().get(0).getContext()));
        } else {
            tvDistributionTitle.setText(StringUtil.getNoNullString(info.getExpress_name()) + " "
                    + StringUtil.getNoNullString(info.getExpress_no()));
        }
    }

    @Override
    public void showErrorLogisticsInfo(int code, String text) {
        // A logistics failure only hides the block; no message is shown.
        layoutDistributionInfo.setVisibility(View.GONE);
    }

    @Override
    public void ptitakeDelivery() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("收货成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        // Reloading the order makes showContent set the buttons again from the new order_status.
        mPresenter.getData(orderFrom, orderNo);
    }

    @Override
    public void showOrderDeleteSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        // The order is gone, so the screen closes instead of reloading.
        finish();
    }

    @Override
    public void showOrderCancelSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("取消成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        // Reloading the order makes showContent hide the cancel button once the status has
        // changed.
        mPresenter.getData(orderFrom, orderNo);
    }

    /**
     * This and the callbacks below belong to the order-details contract's pay and share steps and
     * do nothing on this screen.
     */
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

/*
 * Loads one order by id and goods type on start and fills the page in showTbkOrderInfo; the
 * order's tk_status sets the label and decides which of the two action buttons shows. Confirming
 * receipt and deleting both ask through a confirm popup before calling the presenter.
 * ptitakeDelivery then reloads the same order, while showOrderDeleteSuccess closes the page.
 * orderId is read once from the intent and used by every request; goodType is used by each load.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TbkOrderDetailsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.taobao.TbkOrderDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

/**
 * Rebate order details for extras "tbk_order_id" and "good_type": goods, amount, red envelope,
 * status and paid time. An order awaiting receipt (tk_status 12) can be confirmed; a settled (3)
 * or invalid (13) one deleted. Both post event 1005 so the order lists reload.
 */
public class TbkOrderDetailsActivity extends BaseActivity<TbkOrderDetailsPresenter> implements TbkOrderDetailsContract.View {

    private String orderId;
    private int goodType;

    @Override
    protected int getLayout() {
        return R.layout.activity_tbk_order_details;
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
        orderId = getIntent().getStringExtra("tbk_order_id");
        // Without a good_type extra the type is 1, which is sent to the presenter as the string
        // "1".
        goodType = getIntent().getIntExtra("good_type", 1);
        findViewById(R.id.tv_sure_sh).setOnClickListener(this::doClick);
        findViewById(R.id.tv_delete_order).setOnClickListener(this::doClick);
        // Closed at the top of showTbkOrderInfo.
        LoadingDialogUtils.show(mContext);
        mPresenter.getTbkOrderInfo(orderId, goodType + "");
    }

    public void doClick(View view) {
        // A true AntiShake.check for the view's id drops the click before any popup opens.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sure_sh:
                // The presenter call runs only if the user accepts the popup; the result arrives
                // in ptitakeDelivery.
                CustomBasePopup.confirm(mContext, "是否确认收货？", () -> mPresenter.ptitakeDelivery(orderId));
                break;
            case R.id.tv_delete_order:
                // Accepting here leads to showOrderDeleteSuccess.
                CustomBasePopup.confirm(mContext, "是否确认删除订单？", () -> mPresenter.orderDelete(orderId));
                break;
            default:
                break;
        }
    }

    @Override
    public void showTbkOrderInfo(TbkOrderListResponBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null reply leaves the page as it was, with the loading dialog already closed.
        if (bean == null) {
            return;
        }
        ImageLoader.load(mContext, bean.getItem_img(), findViewById(R.id.iv_goods_img));
        ((ImageView) findViewById(R.id.iv_order_type)).setImageResource(StringUtil.getTbkIconByType(bean.getOrder_type()));
        ((TextView) findViewById(R.id.tv_order_title)).setText(StringUtil.getNoNullString(bean.getItem_title()));
        ((TextView) findViewById(R.id.tv_price)).setText(StringUtil.getNoNullString(bean.getAlipay_total_price()));
        ((TextView) findViewById(R.id.tv_red_envelop_number)).setText("送" + StringUtil.getNoNullString(bean.getRed_envelope()) + "红包");
        ((TextView) findViewById(R.id.tv_order_no)).setText(StringUtil.getNoNullString(bean.getOrder_id()));
        ((TextView) findViewById(R.id.tv_date)).setText(StringUtil.getNoNullString(bean.getTb_paid_time()));
        ((TextView) findViewById(R.id.tv_order_state)).setText(statusText(bean.getTk_status()));
        // Example: status 12 shows only the confirm button, 3 or 13 shows only delete, and 0 or 14
        // shows neither.
        int status = bean.getTk_status();
        findViewById(R.id.tv_sure_sh).setVisibility(status == 12 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_delete_order).setVisibility(status == 3 || status == 13 ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes other than the five listed give an empty label.
     */
    private static String statusText(int tkStatus) {
        switch (tkStatus) {
            case 0:
                return "待成团";
            case 12:
                return "待收货";
            case 14:
                return "已收货";
            case 13:
                return "已失效";
            case 3:
                return "已结算";
            default:
                return "";
        }
    }

    @Override
    public void ptitakeDelivery() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("收货成功");
        // Event code 1005 is what the order lists reload on; the refetch then redraws this page
        // with the new status and buttons.
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        mPresenter.getTbkOrderInfo(orderId, goodType + "");
    }

    @Override
    public void showOrderDeleteSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        RxBus.getDefault().post(new SendEvent<>("", 1005));
        // The event is posted before finish, so the lists reload while this page closes.
        finish();
    }
}

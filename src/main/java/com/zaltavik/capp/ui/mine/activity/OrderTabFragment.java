/*
 * Builds the order tab: a grid of entries that each open an order list with fixed extras, a tip
 * line filled from getOrderIndex, and a rebate-order block whose visibility follows a lock flag
 * kept in preferences. getRsaInfo decides that flag: showRsaInfo writes it, and showLockState
 * reads it back and applies it. The flag is applied once at start from its stored value and again
 * after each answer, so until the server responds the block reflects the last saved state. Both
 * requests run independently, and their answers may arrive in either order.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.OrderTabContract;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.mine.OrderTabPresenter;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderListActivity;
import com.zaltavik.capp.ui.taobao.activity.OrderRetrievalActivity;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderListActivity;
import com.zaltavik.capp.ui.thirdservices.activity.ThirdServicesOrderListActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * 订单 tab of the main screen: entries to the mall orders (by status), the Taobao/PDD rebate orders
 * with order retrieval, and the phone-bill and fuel orders, with the server's order tip. The rebate
 * entries are hidden while the app version is locked (the same rule as the Mine tab).
 */
public class OrderTabFragment extends BaseFragment<OrderTabPresenter> implements OrderTabContract.View {

    /**
     * Used as the title bar by ImmersionBar; it stays null until initEventAndData sets it.
     */
    private View layoutBar;
    /**
     * Hidden whenever the stored lock flag is true.
     */
    private View layoutRebateOrder;
    private TextView tvOrderTip;

    public static OrderTabFragment newInstance() {
        return new OrderTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_tab;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        View view = getView();
        layoutBar = view.findViewById(R.id.layout_bar);
        layoutRebateOrder = view.findViewById(R.id.layout_rebate_order);
        tvOrderTip = view.findViewById(R.id.tv_order_tip);
        int[] ids = {R.id.layout_mall_order_all, R.id.layout_mall_order_send, R.id.layout_mall_order_receive,
                R.id.layout_mall_order_done, R.id.layout_taobao_order, R.id.layout_pdd_order,
                R.id.layout_order_retrieval, R.id.layout_phone_bill_order, R.id.layout_oil_order};
        for (int id : ids) {
            // Every entry shares doClick, which tells them apart by view id.
            view.findViewById(id).setOnClickListener(this::doClick);
        }
        // Applies the saved flag right away, before getRsaInfo answers.
        showLockState();
        mPresenter.getRsaInfo();
        mPresenter.getOrderIndex();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Skipped while layoutBar is still unset, so the bar setup only runs once the view has
        // been bound.
        if (layoutBar != null) {
            ImmersionBar.with(this)
                    .titleBar(layoutBar)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }

    private void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_mall_order_all:
                toMallOrders(0);
                break;
            case R.id.layout_mall_order_send:
                toMallOrders(1);
                break;
            case R.id.layout_mall_order_receive:
                toMallOrders(2);
                break;
            case R.id.layout_mall_order_done:
                toMallOrders(3);
                break;
            case R.id.layout_taobao_order:
                // "good_type" 1 and 2 select which rebate list TbkOrderListActivity shows;
                // "third_services_type" 1 and 2 below do the same for phone-bill and fuel orders.
                new StartActivityUtil(activity, TbkOrderListActivity.class).putExtra("good_type", 1).startActivity(true);
                break;
            case R.id.layout_pdd_order:
                new StartActivityUtil(activity, TbkOrderListActivity.class).putExtra("good_type", 2).startActivity(true);
                break;
            case R.id.layout_order_retrieval:
                new StartActivityUtil(activity, OrderRetrievalActivity.class).startActivity(true);
                break;
            case R.id.layout_phone_bill_order:
                new StartActivityUtil(activity, ThirdServicesOrderListActivity.class).putExtra("third_services_type", 1).startActivity(true);
                break;
            case R.id.layout_oil_order:
                new StartActivityUtil(activity, ThirdServicesOrderListActivity.class).putExtra("third_services_type", 2).startActivity(true);
                break;
            default:
                break;
        }
    }

    /**
     * Mall orders opened on a status tab: 0 all, 1 to ship, 2 to receive, 3 done.
     */
    private void toMallOrders(int orderType) {
        new StartActivityUtil(activity, RedEnvelopessOrderListActivity.class).putExtra("ORDER_TYPE", orderType).startActivity(true);
    }

    @Override
    public void showOrderIndex(NewBaseResponse newBaseResponse) {
        // A null answer or an empty tip hides the tip line; otherwise the tip is shown as sent.
        if (newBaseResponse != null && !TextUtils.isEmpty(newBaseResponse.getTip())) {
            tvOrderTip.setVisibility(View.VISIBLE);
            tvOrderTip.setText(newBaseResponse.getTip());
        } else {
            tvOrderTip.setVisibility(View.GONE);
        }
    }

    /**
     * Stores whether this app version is locked: Android version "5.3.0" with locking 1.
     */
    @Override
    public void showRsaInfo(RsaInfoCbean bean) {
        // Any other answer clears the flag, including a null bean or null parts, a different
        // version, or a locking value other than 1; for example version "5.3.1" with locking 1
        // gives false.
        ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
        if (bean != null && bean.getLocking_version() != null && bean.getLocking_version().getAndroid() != null
                && "5.3.0".equals(bean.getLocking_version().getAndroid().getVersion())
                && bean.getLocking_version().getAndroid().getLocking() == 1) {
            preferencesHelper.setIsVersion(true);
        } else {
            preferencesHelper.setIsVersion(false);
        }
        // Reads the flag back from preferences, so the visibility matches what was just written.
        showLockState();
    }

    @Override
    public void showRsaInfoError() {
        // On failure the stored flag is left untouched, so the block keeps its last saved
        // visibility.
        showLockState();
    }

    private void showLockState() {
        boolean locked = App.getAppComponent().preferencesHelper().getIsVersion();
        layoutRebateOrder.setVisibility(locked ? View.GONE : View.VISIBLE);
    }
}

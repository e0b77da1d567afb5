/*
 * Shows one page-by-page list of rebate orders and lets the user open, delete or ask about an
 * order. initEventAndData reads the arguments, builds the adapter and its click handlers, and
 * wires pull-to-refresh and load-more to loadPage. The presenter answers through showTbkOrderList
 * or showTbkOrderListError. Both read the shared currentPage, so they know whether to replace or
 * append and how to step back on failure. Deleting goes through a confirm popup, then the
 * presenter, then showOrderDeleteSuccess.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.taobao.TbkOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.TbkOrderListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.widget.popup.ThirdAppOrderPopup;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebate orders of one status tab, paged 20 at a time. Arguments: "good_type" (platform),
 * "taobao_order_type" (0 my orders, 1 fans' orders) and "order_status_position" (tab: all, paid,
 * settled, invalid; see StringUtil.getTbkOrderStatusByPosition). Event 1005 reloads the list.
 */
public class TbkMyOrderStatusListFragment extends RootFragment<TbkOrderListPresenter> implements TbkOrderListContract.View {

    private SmartRefreshLayout refreshLayout;
    private TbkOrderListAdapter adapter;
    private int goodType;
    private int orderType;
    private int statusPosition;
    /**
     * Page most recently requested, starting at 1. Refresh sets it back to 1 and load-more raises
     * it before the request is sent.
     */
    private int currentPage = 1;

    public static TbkMyOrderStatusListFragment newInstance(int goodType, int orderType, int statusPosition) {
        TbkMyOrderStatusListFragment fragment = new TbkMyOrderStatusListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("good_type", goodType);
        bundle.putInt("taobao_order_type", orderType);
        bundle.putInt("order_status_position", statusPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tbk_my_order_status_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The error state of this list uses the empty-order layout; it is set before the base
        // class setup runs.
        setErrorResource(R.layout.view_empty_tbk_order);
        super.initEventAndData();
        // Missing arguments fall back to platform 1, my orders (0) and the first tab (0).
        goodType = getArguments().getInt("good_type", 1);
        orderType = getArguments().getInt("taobao_order_type", 0);
        statusPosition = getArguments().getInt("order_status_position", 0);

        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new TbkOrderListAdapter(R.layout.item_tbk_order_list, orderType);
        adapter.setButtonClick(new TbkOrderListAdapter.OnButtonClick() {
            @Override
            public void onLookwl() {
                showThirdAppOrder(1);
            }

            @Override
            public void onSuresh() {
                showThirdAppOrder(2);
            }

            @Override
            public void onOrderDelete(String orderId) {
                orderDelete(orderId);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                // getItem can return null for a position outside the data, so the click is ignored
                // then.
                TbkOrderListResponBean item = (TbkOrderListResponBean) baseAdapter.getItem(position);
                if (item != null) {
                    // Concatenating with "" turns the order id into a String whatever its field
                    // type.
                    new StartActivityUtil(context, TbkOrderDetailsActivity.class)
                            .putExtra("tbk_order_id", item.getOrder_id() + "")
                            .putExtra("good_type", goodType)
                            .startActivity(true);
                }
            }
        });
        // RecyclerView throws if stable ids are switched on after the adapter has observers, so
        // this must come before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Clears the no-more-data flag left by a short last page, so load-more works again
                // after the refresh.
                layout.resetNoMoreData();
                loadPage();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request; showTbkOrderListError lowers it again if this page
                // fails.
                currentPage++;
                loadPage();
            }
        });
        stateLoading();
        loadPage();
    }

    private void loadPage() {
        // The platform is sent as a String, e.g. goodType 1 becomes "1".
        mPresenter.getTbkOrderList(currentPage, orderType, statusPosition, goodType + "");
    }

    /**
     * Logistics and receipt of a rebate order live in the shopping app; the popup says so (type 1
     * logistics, 2 receipt).
     */
    private void showThirdAppOrder(int type) {
        ThirdAppOrderPopup popup = new ThirdAppOrderPopup(context, goodType, type);
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    private void orderDelete(String orderId) {
        // The delete request is sent only after the user confirms the popup.
        CustomBasePopup.confirm(context, "是否确认删除订单？", () -> mPresenter.orderDelete(orderId, goodType + ""));
    }

    @Override
    public void showTbkOrderList(List<TbkOrderListResponBean> listBeans) {
        if (listBeans == null) {
            // A null page is treated as an empty one, so the size checks below cannot throw.
            listBeans = new ArrayList<>();
        }
        // Page 1 replaces the adapter data (a refresh); any later page is appended.
        if (currentPage == 1) {
            adapter.setNewData(listBeans);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(listBeans);
        }
        // A page shorter than 20 is taken as the last one. For example, 7 orders on page 3 turn
        // load-more off, while exactly 20 keep it on.
        if (listBeans.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The state view follows the whole list, not this page, so an empty later page still shows
        // the main view.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    /**
     * A failed later page steps the page back so the next load-more asks for it again.
     */
    @Override
    public void showTbkOrderListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // Earlier pages stay on screen; the error view is shown only when nothing has loaded at
        // all.
        if (adapter.getData().size() == 0) {
            stateError();
        }
    }

    /**
     * Every order list reloads on event 1005, this one included.
     */
    @Override
    public void showOrderDeleteSuccess() {
        // Closes the loading dialog before the toast.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        // The list is not reloaded here directly; the posted event reloads it.
        RxBus.getDefault().post(new SendEvent<>("", 1005));
    }

    @Override
    public void refreshContent() {
        // refreshLayout is null until initEventAndData has run, so an early call does nothing.
        if (refreshLayout != null) {
            currentPage = 1;
            refreshLayout.resetNoMoreData();
            loadPage();
        }
    }

    /**
     * The order tip is not shown on this screen.
     */
    @Override
    public void showTbkOrdeTip(NewBaseResponse tipBean) {
    }
}

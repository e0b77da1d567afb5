/*
 * Lists fuel or phone-bill orders for one status tab, page by page. initEventAndData reads the
 * arguments, builds an inline adapter whose rows depend on the fragment's type, and wires
 * pull-to-refresh to refreshContent and load-more to a raised page. The presenter answers through
 * showThirdServicesOrderList or showThirdServicesOrderListError; both read the shared currentPage
 * to choose between replacing and appending, and to step back on failure. The first load is
 * covered by a loading dialog.
 */
package com.zaltavik.capp.ui.thirdservices.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.thirdservices.ThirdServicesOrderListContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter;
import com.zaltavik.capp.ui.thirdservices.activity.HuafeiOrderDetailsActivity;
import com.zaltavik.capp.ui.thirdservices.activity.OilcostUploadActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One status tab of ThirdServicesOrderListActivity: arguments third_services_type (2 fuel orders,
 * otherwise phone-bill orders) and third_services_status (1 all, 2 to settle, 3 settled). A
 * phone-bill order opens its details; a fuel order that is not settled opens the upload again.
 * Pages hold 20 orders.
 */
public class ThirdServicesOrderListFragment extends RootFragment<ThirdServicesOrderListPresenter> implements ThirdServicesOrderListContract.View {

    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<ThirdServicesOrderListResponBean, BaseViewHolder> adapter;
    private int thirdServicesType;
    private int status;
    /**
     * Page most recently requested, starting at 1. Load-more raises it before the request and
     * refreshContent sets it back to 1.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_services_order_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // getInt with no default gives 0 when an argument is missing; type 0 is then treated as
        // phone-bill.
        thirdServicesType = getArguments().getInt("third_services_type");
        status = getArguments().getInt("third_services_status");

        RecyclerView recyclerView = getView().findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new BaseQuickAdapter<ThirdServicesOrderListResponBean, BaseViewHolder>(R.layout.item_third_services_order) {
            @Override
            protected void convert(BaseViewHolder helper, ThirdServicesOrderListResponBean item) {
                // The row layout depends on the fragment's type, not on the item, so every row in
                // one list looks the same.
                boolean oil = thirdServicesType == 2;
                // A phone-bill title carries the face value, e.g. "话费充值 30元".
                helper.setText(R.id.tv_order_title, oil ? "加油小票" : "话费充值 " + StringUtil.getNoNullString(item.getHuafei_fee()) + "元");
                helper.setText(R.id.tv_status, StringUtil.getNoNullString(item.getStatus_text()));
                // The number and the price are blanked for fuel orders, so a reused row does not
                // keep a phone-bill value.
                helper.setText(R.id.tv_mobile, oil ? "" : StringUtil.getNoNullString(item.getMobile()));
                helper.setText(R.id.tv_created_at, StringUtil.getNoNullString(item.getCreated_at()));
                helper.setText(R.id.tv_pay_fee, oil ? "" : "￥" + StringUtil.getNoNullString(item.getPay_fee()));
                // The order image is shown and loaded only for fuel orders.
                helper.setVisible(R.id.iv_order_image, oil);
                if (oil) {
                    ImageLoader.load(mContext, item.getOrder_image(), helper.getView(R.id.iv_order_image));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem can return null for a stale position, so the click is ignored then.
                ThirdServicesOrderListResponBean item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Every phone-bill order opens its details, whatever its status.
                if (thirdServicesType != 2) {
                    new StartActivityUtil(activity, HuafeiOrderDetailsActivity.class)
                            .putExtra("order_id", item.getOrder_id())
                            .startActivity(true);
                } else if (item.getStatus() != 2) {
                    // Status 2 is settled; any other fuel order can take a new receipt.
                    new StartActivityUtil(activity, OilcostUploadActivity.class)
                            .putExtra("oil_order_id", item.getOrder_id())
                            .startActivity(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                currentPage++;
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull reloads through refreshContent, so the page reset and the no-more-data
                // reset are shared with outside reload calls.
                refreshContent();
            }
        });
        // This dialog is closed when the list arrives in showThirdServicesOrderList.
        LoadingDialogUtils.show(activity);
        loadOrders();
    }

    private void loadOrders() {
        // The last argument is always sent empty from this screen.
        mPresenter.getThirdServicesOrderList(thirdServicesType, currentPage, status, "");
    }

    @Override
    public void refreshContent() {
        currentPage = 1;
        // Clears the no-more-data flag so load-more can work after a short last page.
        refreshLayout.resetNoMoreData();
        loadOrders();
    }

    @Override
    public void showThirdServicesOrderList(List<ThirdServicesOrderListResponBean> responBeanList) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null list is treated as empty so the size checks below cannot throw.
        List<ThirdServicesOrderListResponBean> list = responBeanList == null ? new ArrayList<>() : responBeanList;
        // Page 1 replaces the data and ends the refresh spinner; any later page is appended.
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // A page shorter than 20 is the last one. For example, 12 orders turn load-more off, while
        // 20 leave it on.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The state view follows the whole list, so an empty later page does not hide earlier
        // orders.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showThirdServicesOrderListError() {
        // The refresh spinner is ended in either case.
        refreshLayout.finishRefresh();
        // A failed later page steps back, so the next load-more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showTip(NewBaseResponse response) {
    }
}

/*
 * Lists integral conversion records in one column with pull-to-refresh and load-more, asking the
 * presenter for one page at a time by currentPage. showContent replaces the list for page 1 and
 * appends later pages, and showContentError steps a failed later page back. Both rely on
 * currentPage still naming the page of the request in flight. The nested adapter draws each row,
 * and a tapped row opens WaterOrderDetailsActivity with the record's id. RootActivity's main,
 * empty and error states follow whether any record is held.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.redenvelopes.WaterOrderListContract;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;
import com.zaltavik.capp.presenter.redenvelopes.WaterOrderListPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Integral conversion records (积分兑换记录), paged 20 at a time.
 */
public class WaterOrderListActivity extends RootActivity<WaterOrderListPresenter> implements WaterOrderListContract.View {

    private SmartRefreshLayout refreshLayout;
    private WaterOrderAdapter adapter;
    /**
     * One-based page of the latest request: reset by refresh, raised by load-more, stepped back by
     * a failed later page.
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_water_order_list;
    }

    @Override
    protected String getTitleStrText() {
        return "兑换记录";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WaterOrderAdapter(R.layout.item_water_order_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The item is read through the outer adapter field, the same adapter as
                // baseAdapter. The null check drops a tap whose position no longer holds a record.
                WaterOrderListResponBean item = adapter.getItem(position);
                if (item != null) {
                    new StartActivityUtil(mContext, WaterOrderDetailsActivity.class)
                            .putExtra("water_order_id", item.getId()).startActivity(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // last page.
                layout.resetNoMoreData();
                mPresenter.getData(currentPage);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request; showContentError lowers it again if this page fails.
                currentPage++;
                mPresenter.getData(currentPage);
            }
        });
        // The dialog is dismissed in showContent.
        LoadingDialogUtils.show(mContext);
        mPresenter.getData(currentPage);
    }

    @Override
    public void showContent(List<WaterOrderListResponBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        if (list == null) {
            // A null page counts as an empty one, so the checks below still close the refresh
            // layout and pick a state.
            list = new ArrayList<>();
        }
        // Page 1 replaces every row (first load or refresh); later pages append.
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // A page shorter than 20 is taken as the last. For example, pages of 20, 20 and 5 give 45
        // records and stop load-more.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The state is judged on all records held, not on this page alone.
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
    public void showContentError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error view appears only when nothing is loaded; rows from earlier pages stay visible
        // after a failed load-more.
        if (adapter.getData().size() == 0) {
            stateError();
        }
    }

    /**
     * One record per row: title, time and the signed amount; a click opens WaterOrderDetailsActivity
     * with the record's id.
     */
    private static class WaterOrderAdapter extends BaseQuickAdapter<WaterOrderListResponBean, BaseViewHolder> {

        /**
         * The row layout is passed in from initEventAndData as item_water_order_list.
         */
        WaterOrderAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WaterOrderListResponBean item) {
            // Each row's three fields are filled from the record alone; the amount text is shown
            // as the server sends it.
            helper.setText(R.id.tv_order_title, StringUtil.getNoNullString(item.getTitle()));
            helper.setText(R.id.tv_created_at, StringUtil.getNoNullString(item.getCreated_at()));
            helper.setText(R.id.tv_fund_fee, StringUtil.getNoNullString(item.getFund_fee()));
        }
    }
}

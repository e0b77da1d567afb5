/*
 * A fragment that shows a paged, pull-to-refresh list of parcel-post goods and opens a goods
 * detail screen when an item is tapped. It reads a goods type from its arguments, builds the list,
 * then asks the presenter for page 1 at once. Pull-to-refresh resets the page to 1 and load-more
 * raises it. Both call getLowPriceGoodIndex with the page, the goods type and the list id from the
 * last response. Results arrive through showLowPriceGoodIndexSuccess or
 * showLowPriceGoodIndexError, which replace or append rows and stop the refresh animations. Apart
 * from refreshData, the other contract callbacks are empty here.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.taobao.TrendFanContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.ParcelPostAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 包邮商品
 */
public class ParcelPostFragment extends RootFragment<TrendFanPresenter> implements TrendFanContract.View {

    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page of the last request, starting at 1. onLoadMore raises it before sending, and
     * showLowPriceGoodIndexError lowers it after a failed later page.
     */
    private int currentPage = 1;
    private ParcelPostAdapter adapter;
    /**
     * Copied from each non-null response and sent with every following request, refreshes
     * included; it is null before the first response.
     */
    private String listId;

    //货物类型
    private int goodType;


    /**
     * The layout must hold view_main and refreshLayout for the binding to succeed.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parcel_post;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Reads the goods type under "parcel_post_key", defaulting to 0. The adapter is created first
     * because initRefreshLayout sends a request right away, and that request's callback uses the
     * adapter.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments(
        ) != null) {
            goodType = getArguments().getInt("parcel_post_key", 0);
        }


        initRecyleview();
        initRefreshLayout();
    }

    @Override
    public void showLowPriceIndex(TaokeListHeadInfoResponBean bean) {
    }

    @Override
    public void showTrendFan(TaokeListHeadInfoResponBean bean) {
    }

    @Override
    public void showHotSale(TaokeListHeadInfoResponBean bean) {
    }

    @Override
    public void showDailyBotStyle(TaokeListHeadInfoResponBean bean) {
    }

    @Override
    public void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean bean) {

        // Closes the loading dialog opened for the request.
        LoadingDialogUtils.dismissDialog_ios();
        // Starting from an empty list makes a null response count as an empty page.
        List<CouponGoodsResponseDetailsBean> list = new ArrayList<>();
        if (bean != null) {
            listId = bean.getList_id();
            list = bean.getList();
        }

        // Under 20 items marks the end of the data. For example, a first page of 12 stops both
        // refresh and load-more with no more data, and a later page of 8 stops load-more the same
        // way.
        if (currentPage == 1) {
            if (list.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // The first page replaces all rows; later pages append.
            adapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.addData(list);

        }
        // The state is judged on the adapter's whole data set, so an empty later page leaves
        // earlier rows visible.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showLowPriceGoodIndexError() {
        // A failed later page undoes the increment from onLoadMore: a load-more that moved the
        // page from 4 to 5 resets it to 4, so the next attempt requests page 5 again. A failed
        // first page only stops the animations.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }

        // The error state shows only when no rows have loaded.
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    @Override
    public void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {
    }

    @Override
    public void showTrendFanGoodListError() {
    }

    @Override
    public void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean bean) {
    }

    @Override
    public void showDailyBotStyleGoodListError() {
    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean bean) {
    }

    @Override
    public void showHotSaleGoodListError() {
    }

    /**
     * Sets the browsed flag on each loaded item whose goods id matches and redraws only those
     * rows. A null or empty id returns at once, and exceptions are printed, not thrown.
     */
    @Override
    public void refreshData(String goodsId) {
        try {
            if (TextUtils.isEmpty(goodsId)) {
                return;
            }
            List<CouponGoodsResponseDetailsBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CouponGoodsResponseDetailsBean bean = data.get(i);
                if (goodsId.equals(bean.getGoods_id())) {
                    bean.setIs_browse(1);
                    adapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                // Raised before the request so the response counts as the new page; the error
                // callback reverses it.
                currentPage++;
                mPresenter.getLowPriceGoodIndex(currentPage, goodType, listId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                // Removes the no-more-data flag a short page may have set, so load-more works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getLowPriceGoodIndex(currentPage, goodType, listId);
            }
        });
        // The first request is sent during setup, without waiting for the user to pull.
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getLowPriceGoodIndex(currentPage, goodType, listId);

    }

    private void initRecyleview() {
        viewMain.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        viewMain.setLayoutManager(layoutManager);
        adapter = new ParcelPostAdapter(R.layout.adapter_parcel_post_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes whole to the detail screen under "coupon_goods_info"; a
                // null item at that position is ignored.
                CouponGoodsResponseDetailsBean item = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                if (item == null) return;
                new StartActivityUtil(context, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", item).startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        viewMain.setAdapter(adapter);
    }

}

/*
 * A fragment that shows a paged, pull-to-refresh list of hot-sale goods and opens a goods detail
 * screen when an item is tapped. It reads a goods type from its arguments, builds the list, then
 * asks the presenter for page 1 straight away. Pull-to-refresh resets the page to 1 and load-more
 * raises it. Both call getHotSaleGoodList with the page, the goods type and the list id from the
 * last response. The answer comes back through showHotSaleGoodListSuccess or
 * showHotSaleGoodListError, which replace or append rows and stop the refresh animations. Apart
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
import com.zaltavik.capp.ui.taobao.adapter.HotSaleGoodsAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 热卖好货
 */
public class HotSaleFragment extends RootFragment<TrendFanPresenter> implements TrendFanContract.View {

    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page of the last request, starting at 1. Load-more raises it before sending, and the error
     * callback lowers it again, so after a failed load-more it points back at the last page that
     * loaded.
     */
    private int currentPage = 1;
    private HotSaleGoodsAdapter adapter;
    /**
     * Copied from each non-null response and sent back with every later request, refreshes
     * included. It stays null until the first such response arrives.
     */
    private String listId;
    //货物类型
    private int goodType;


    /**
     * The layout must contain view_main and refreshLayout, or the view binding fails.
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
     * Reads the goods type under the "hotsale" key, using 0 when the key or the arguments are
     * missing. The list is built before the refresh layout because initRefreshLayout sends the
     * first request, and its callback needs the adapter.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            goodType = getArguments().getInt("hotsale", 0);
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
    }

    @Override
    public void showLowPriceGoodIndexError() {
    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean bean) {
        // Closes the loading dialog that every request opens.
        LoadingDialogUtils.dismissDialog_ios();
        // Starting from an empty list makes a null response count as an empty page.
        List<CouponGoodsResponseDetailsBean> list = new ArrayList<>();
        if (bean != null) {
            listId = bean.getList_id();
            list = bean.getList();
        }

        // A page with fewer than 20 items counts as the last one. For example, a first page of 15
        // ends both refresh and load-more with no more data, while a page of 20 leaves load-more
        // open.
        if (currentPage == 1) {
            if (list.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Page 1 replaces everything shown; later pages are appended.
            adapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.addData(list);

        }
        // The state is judged on the adapter's whole data set, so an empty later page still leaves
        // earlier rows on screen.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }

    }

    @Override
    public void showHotSaleGoodListError() {
        // A failed first page only stops the animations. A failed later page also rolls the
        // counter back: a load-more that raised it from 2 to 3 drops it to 2, so the next
        // load-more asks for page 3 again.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error state is shown only when nothing has loaded; otherwise the rows already shown
        // stay.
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

    /**
     * Marks every loaded item with a matching goods id as browsed and redraws only those rows. A
     * null or empty id does nothing, and any exception is printed rather than thrown.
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
                // callback undoes it.
                currentPage++;
                mPresenter.getHotSaleGoodList(currentPage, goodType, listId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                // Clears a no-more-data flag left by an earlier short page, so load-more works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getHotSaleGoodList(currentPage, goodType, listId);
            }
        });
        // The first load is sent as soon as the listener is set, without waiting for a pull.
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getHotSaleGoodList(currentPage, goodType, listId);
    }

    private void initRecyleview() {
        viewMain.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        viewMain.setLayoutManager(layoutManager);
        adapter = new HotSaleGoodsAdapter(R.layout.adapter_hot_sale_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is passed whole to the detail screen under "coupon_goods_info";
                // a null item at that position is ignored.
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

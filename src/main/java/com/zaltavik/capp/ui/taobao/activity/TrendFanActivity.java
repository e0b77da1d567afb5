/*
 * Shows a pageable list of coupon goods under a header whose title, cover image and background
 * colour come from the presenter. initEventAndData prepares the adapter first; initRefreshLayout
 * then shows a loading dialog and fires the header request and the page 1 request together.
 * Results return through showTrendFan, showTrendFanGoodListSuccess and showTrendFanGoodListError.
 * The two list callbacks share currentPage with the refresh and load-more handlers to decide
 * whether to replace or append and whether more pages exist. Tapping an item opens the goods
 * detail screen, and refreshData marks a good as browsed.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.taobao.TrendFanContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.ui.taobao.adapter.TrendFanGoodsAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 潮流范头部
 */
public class TrendFanActivity extends RootActivity<TrendFanPresenter> implements TrendFanContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private TrendFanGoodsAdapter adapter;
    /**
     * One-based page number of the latest list request. It moves forward before a load-more
     * request and moves back when that request fails.
     */
    private int currentPage = 1;
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        tvTitle.setText("潮流范");
        // The adapter must exist before initRefreshLayout fires the first request, because the
        // list callbacks write into it.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        viewMain.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        layoutManager.setSmoothScrollbarEnabled(true);
        viewMain.setLayoutManager(layoutManager);
        adapter = new TrendFanGoodsAdapter(R.layout.adapter_trend_fan_goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponGoodsResponseDetailsBean goodsResponseDetailsBean = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                // A position with no item is ignored.
                if (goodsResponseDetailsBean == null) {
                    return;
                }

                // The whole bean is passed to the detail screen under coupon_goods_info.
                new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", goodsResponseDetailsBean)
                        .startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        viewMain.setAdapter(adapter);
    }

    /**
     * This override has an empty body, so whatever the base class does in this hook is replaced by
     * nothing; the refresh layout is set up in initRefreshLayout instead.
     */
    @Override
    protected void intSmartRefreshLayout() {

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showTrendFanGoodListError steps it back
                // if the request fails.
                currentPage++;
                mPresenter.getTrendFanGoodList(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again after a pull-to-refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getTrendFanGoodList(currentPage);
            }
        });
        // The dialog shown here is dismissed in showTrendFanGoodListSuccess, or by the base
        // subscriber on a failure. The head request and the first page are started together.
        LoadingDialogUtils.show(mContext);
        mPresenter.getTrendFan();
        currentPage = 1;
        mPresenter.getTrendFanGoodList(currentPage);
    }

    @Override
    public void showDailyBotStyle(TaokeListHeadInfoResponBean head) {

    }

    @Override
    public void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean goodsListBean) {

    }

    @Override
    public void showDailyBotStyleGoodListError() {

    }

    @Override
    public void showHotSale(TaokeListHeadInfoResponBean head) {

    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean goodsListBean) {

    }

    @Override
    public void showHotSaleGoodListError() {

    }

    @Override
    public void showLowPriceGoodIndexError() {

    }

    @Override
    public void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean goodsListBean) {

    }

    @Override
    public void showLowPriceIndex(TaokeListHeadInfoResponBean head) {

    }

    @Override
    public void showTrendFan(TaokeListHeadInfoResponBean head) {
        // A null header leaves the default title that initEventAndData set.
        if (head == null) {
            return;
        }

        try {
            tvTitle.setText(head.getTitle());
            ImageLoader.load(mContext, head.getCover_img(), ivHead);
            // Runs last because Color.parseColor throws on a malformed colour string. When that
            // happens, the title and image are already applied, and the exception is only printed.
            layoutRoot.setBackgroundColor(Color.parseColor(head.getBg_color()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> goodsListBeans) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null list is treated as an empty page.
        if (goodsListBeans == null) {
            goodsListBeans = new ArrayList<>();
        }

        if (currentPage == 1) {
            // Pages hold 20 items, and a shorter page means the end of the list. For example, page
            // 1 with 12 items ends both refresh and load-more with no more data, while page 1 with
            // 20 items leaves load-more open.
            if (goodsListBeans.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Page 1 replaces the list; later pages are appended.
            adapter.setNewData(goodsListBeans);
        } else {
            if (goodsListBeans.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.addData(goodsListBeans);
        }

        // The empty state depends on the whole adapter, not on this page alone, so an empty later
        // page keeps the list shown.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showTrendFanGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Steps the page back so the next load-more asks for the same page again: a failed
            // page 3 leaves currentPage at 2, and the next attempt requests 3.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error view appears only when nothing is listed, so earlier pages stay visible after
        // a failed load-more.
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    @Override
    public void refreshData(String goodId) {
        try {

            // An empty or null id changes nothing.
            if (TextUtils.isEmpty(goodId)) {
                return;
            }

            List<CouponGoodsResponseDetailsBean> goodsList = adapter.getData();
            // Scans the whole list without stopping, so every item with that goods_id is marked
            // and each changed row is redrawn.
            for (int i = 0; i < goodsList.size(); i++) {
                CouponGoodsResponseDetailsBean response = goodsList.get(i);
                if (goodId.equals(response.getGoods_id())) {
                    response.setIs_browse(1);
                    adapter.notifyItemChanged(i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = TimeUtils.getNowMillisecond();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = TimeUtils.getNowMillisecond();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_trend_fan;
    }
}

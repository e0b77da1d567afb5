/*
 * Shows a paged product list with pull-to-refresh and load-more. Every request goes through the
 * presenter's getGoodSelectionGoodList(currentPage), and the answer comes back through
 * showGoodSelectionGoodListSuccess or showGoodSelectionGoodListError. Those callbacks read the
 * shared currentPage to choose between replacing and appending the list. Refresh resets
 * currentPage to 1, load-more raises it before the request, and an error rolls it back. A page
 * with fewer than 20 items marks the list as having no more data. Tapping a row opens
 * SuperiorProductDetailsActivity with that item as an extra, and the contract's other view
 * callbacks are left empty here.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;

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
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.ui.home.adapter.SuperiorProductAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：好货优选
 */

public class SuperiorProductListActivity extends RootActivity<TaobaoGoodsPresenter> implements TaobaoGoodsContract.View {

    /**
     * Assigned by the companion binding class from R.id.view_main and set back to null on unbind,
     * so it is only usable between bind and unbind.
     */
    @BindView(R.id.view_main)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SuperiorProductAdapter superiorProductAdapter;

    /**
     * The 1-based index of the last page requested. It must be set before each request, because
     * the result callbacks read it to decide between replace and append.
     */
    private int currentPage = 1;

    /**
     * Set to the current millisecond time in onResume, while endTime is set in onPause.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_superior_product_list;
    }

    /**
     * Left empty on purpose, because the refresh layout is configured in initRefreshLayout.
     */
    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The adapter must exist before the first request, since the success callback writes into
        // superiorProductAdapter.
        initSuperiorProduct();
        initRefreshLayout();
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        mPresenter.getGoodSelectionGoodList(currentPage);
    }

    @Override
    protected String getTitleStrText() {
        return "好货优选";
    }

    private void initRefreshLayout() {
        // 是否出现下拉刷新和上拉加载功能
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 加载更多
                LoadingDialogUtils.show(mContext);
                // The page is raised before the request so the callback sees it as a follow-up
                // page and appends; the error callback lowers it again.
                currentPage = currentPage + 1;
                mPresenter.getGoodSelectionGoodList(currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { // 刷新
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                // A short earlier page may have put the layout into no-more-data state, and this
                // turns load-more back on for the fresh list.
                refreshLayout.resetNoMoreData();
                mPresenter.getGoodSelectionGoodList(currentPage);
            }
        });
    }

    private void initSuperiorProduct() {
        // 使用线性布局显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        superiorProductAdapter = new SuperiorProductAdapter(R.layout.adapter_superior_product_item);

        // Nested scrolling is off so the list does not pass its scroll to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        superiorProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The cast sits inside the try, so a row that is not a
                    // CouponGoodsResponseDetailsBean is printed and skipped instead of crashing
                    // the tap.
                    CouponGoodsResponseDetailsBean item = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                    new StartActivityUtil(mContext, SuperiorProductDetailsActivity.class).putExtra("coupon_goods_info", item).startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView.setAdapter(superiorProductAdapter);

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
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void refreshData(String result) {

    }

    @Override
    public void showTbkAuth(NewBaseResponse result) {

    }

    @Override
    public void showGoodSelectionInfo(GoodPreferredInfo data) {

    }

    @Override
    public void showGoodSelectionOrder(List<GoodPreferredInfo.Message> messages) {

    }

    @Override
    public void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {

    }

    @Override
    public void showTaobaoGoodListError() {

    }

    @Override
    public void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {
        // The loading dialog is dismissed first, so it closes even if the list update below
        // throws.
        LoadingDialogUtils.dismissDialog_ios();
        try {
            if (data == null) {
                data = new ArrayList<>();
            }
            if (currentPage == 1) {
                // 20 is the full page size. For example, a first page of 12 items ends both
                // refresh and load-more with no more data and then replaces the list, while a full
                // third page of 20 only finishes load-more and is appended.
                if (data.size() < 20) {
                    // 完成刷新并标记没有更多数据
                    refreshLayout.finishRefreshWithNoMoreData();
                    // 完成加载并标记没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                superiorProductAdapter.setNewData(data);
            } else {
                if (data.size() < 20) {
                    // 完成加载并标记没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                superiorProductAdapter.addData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check uses the adapter's whole list, not just this page, so an empty later page
        // still leaves the main state showing.
        if (superiorProductAdapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showGoodSelectionGoodListError() {
        try {
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                // The failed page is undone so the next load-more asks for it again. For example,
                // if page 3 fails, currentPage goes back to 2 and the next pull requests page 3
                // again.
                currentPage = currentPage - 1;
                refreshLayout.finishLoadMore();
            }
            // The error state is shown only when nothing is on screen, so a failed load-more keeps
            // the rows already loaded.
            if (superiorProductAdapter == null || superiorProductAdapter.getData().size() == 0) {
                stateError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPddGoodListSuccess(CouponGoodsResponseDetailsBean data) {

    }

    @Override
    public void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> indexResponBannerList) {

    }

    @Override
    public void showTbkOrderBackSuccess(TbkOrderListResponBean result) {
    }

    @Override
    public void showTbkOrderBackError() {
    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain data) {

    }

    @Override
    public void tbkOrderBackSuccess(NewBaseResponse result) {

    }

    @Override
    public void tbkOrderBackError() {

    }
}

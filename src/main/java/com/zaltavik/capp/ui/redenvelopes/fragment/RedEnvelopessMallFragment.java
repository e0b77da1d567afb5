/*
 * Shows a two-column grid of goods for one category, loaded page by page from the presenter with
 * pull-to-refresh and load-more. The first load, a refresh and a load-more each set currentPage
 * and call getWaterGoodList. The presenter answers through showWaterGoodListSuccess or
 * showWaterGoodListError. Both read the same currentPage to choose between replacing and
 * appending, and to undo a failed page step. Tapping a grid item opens its details screen, passing
 * the item's goods id.
 */
package com.zaltavik.capp.ui.redenvelopes.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessMallContract;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesInfoBean;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessMallPresenter;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopessMallFragment extends RootFragment<RedEnvelopessMallPresenter> implements RedEnvelopessMallContract.View {

    @BindView(R.id.view_main)
    RecyclerView mainRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page last requested. A value of 1 means the result replaces the list, and a higher value
     * means it is appended. A result is judged against whatever value this holds when that result
     * arrives.
     */
    private int currentPage = 1;
    private RedEnvelopessMallAdapter redEnvelopessMallAdapter;
    /**
     * The category key from the "red_envelopes_category" argument. It is sent with every list
     * request.
     */
    private String categoryId;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_mall;
    }

    @Override
    protected void initEventAndData() {
        // Registers the layout for the error/empty state before the base setup runs.
        setErrorResource(R.layout.view_empty_red_envelopess);
        super.initEventAndData();
        // The fragment must be created with arguments, because a null bundle throws here.
        categoryId = getArguments().getString("red_envelopes_category");
        initRecylerView();
        initRefreshLayout();

    }

    private void initRecylerView() {
        categoryId = getArguments().getString("red_envelopes_category");
        mainRecyclerView.setNestedScrollingEnabled(false);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        mainRecyclerView.setLayoutManager(manager);
        redEnvelopessMallAdapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        redEnvelopessMallAdapter.setOnItemClickListener((adapter, view, position) -> {
            RedEnvelopesGoodsDetailsBean data = (RedEnvelopesGoodsDetailsBean) adapter.getItem(position);
            // A null item ends the click without opening the details screen.
            if (data == null) {
                return;
            }
            new StartActivityUtil(activity, RedEnvelopessGoodsDetailsActivity.class).putExtra("red_envelopes_goods_id", data.getGoods_id()).startActivity(true);
        });
        redEnvelopessMallAdapter.setHasStableIds(true);
        mainRecyclerView.setAdapter(redEnvelopessMallAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                // Clears the end-of-list mark left by an earlier short page, so load-more works
                // again after the refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getWaterGoodList(currentPage,categoryId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                // Advances before the request. showWaterGoodListError steps it back if this page
                // fails.
                currentPage++;
                mPresenter.getWaterGoodList(currentPage,categoryId);
            }
        });
        // The first load is started here directly, since no refresh gesture has happened yet. The
        // dialog shown here is dismissed in showWaterGoodListSuccess.
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getWaterGoodList(currentPage,categoryId);
    }

    @Override
    public void showWaterGoodListSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeans) {
        LoadingDialogUtils.dismissDialog_ios();
        if (redEnvelopesGoodsDetailsBeans == null) redEnvelopesGoodsDetailsBeans = new ArrayList<>();
        if (currentPage == 1) {
            // A page with fewer than 20 items is treated as the last one. For example, 12 items on
            // page 1 close both refresh and load-more as finished. Exactly 20 items leave
            // load-more open.
            if (redEnvelopesGoodsDetailsBeans.size() < 20) {//刷新完成
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            redEnvelopessMallAdapter.setNewData(redEnvelopesGoodsDetailsBeans);
        } else {
            // For example, 5 items on page 3 are appended and further load-more is blocked.
            if (redEnvelopesGoodsDetailsBeans.size() < 20) {//没有更多数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            redEnvelopessMallAdapter.addData(redEnvelopesGoodsDetailsBeans);
        }
        // The choice depends on the whole list, not on this page. An empty page 3 still shows the
        // grid if pages 1 and 2 had items.
        if (redEnvelopessMallAdapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showWaterGoodListError() {
        // After a failed load-more the page is stepped back, so the next pull retries it. If page
        // 4 fails, currentPage becomes 3 and the next load-more asks for 4 again. The error view
        // appears only when nothing has been loaded.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if(redEnvelopessMallAdapter.getData().size()==0){
            super.stateError();
        }
    }

    @Override
    public void showGoodWaterIndex(RedEnvelopesInfoBean redEnvelopesInfoBean) {

    }
}

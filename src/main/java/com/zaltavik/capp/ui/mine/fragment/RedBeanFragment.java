/*
 * Shows a paged list of RedBeanDetailsResponBean records, with pull-to-refresh and load-more. The
 * two type values read from the arguments go to the adapter and into every mPresenter.getData
 * request. The fields currentPage and cursorId hold the paging state that the refresh listener,
 * refreshData and the result callbacks all share. Each request ends in showContent or
 * showContentError, and a page with fewer than 20 rows counts as the last one. Most other contract
 * callbacks are empty.
 */
package com.zaltavik.capp.ui.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.ui.mine.adapter.RedBeanListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RedBeanFragment extends RootFragment<RedBeanHomePresenter> implements RedBeanHomeContract.View {
    private RedBeanListAdapter redBeanListAdapter;
    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Both values are overwritten from the arguments before use. Bundle.getInt returns 0 for a
     * missing key, so the initial 1 of detailsType does not survive.
     */
    private int mType,detailsType = 1;
    /**
     * currentPage starts at 1. cursorId goes out with every request and is reset to 0 on refresh,
     * but nothing here advances it.
     */
    private int currentPage = 1,cursorId = 0;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Expects arguments under the keys "diamonds_or_redbean" and "redbean_type".
        mType = getArguments().getInt("diamonds_or_redbean");
        detailsType = getArguments().getInt("redbean_type");
        // Must run after the two types are read, because the adapter constructor and the first
        // request both use them.
        intList();
    }

    private void intList() {
        LinearLayoutManager linearLayoutManagerReal = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManagerReal.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManagerReal);
        redBeanListAdapter = new RedBeanListAdapter(R.layout.item_new_wallet_bill_list,mType,detailsType);
        recyclerView.setAdapter(redBeanListAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                // The page is advanced before the request. showContentError steps it back on
                // failure, so if page 3 fails it returns to 2 and the next load-more asks for 3
                // again.
                currentPage++;
                mPresenter.getData(mType,currentPage,cursorId,detailsType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                cursorId = 0;
                // Clears a no-more-data state left by an earlier short page, so load-more works
                // again after refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getData(mType,currentPage,cursorId,detailsType);
            }
        });
        // The first load uses the same parameters as a refresh, and its result arrives through
        // showContent with currentPage at 1.
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        cursorId = 0;
        mPresenter.getData(mType,currentPage,cursorId,detailsType);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null result is handled as an empty page, so the paging checks and the adapter always
        // get a list.
        if (list == null){
            list = new ArrayList<>();
        }

        // On page 1 the data replaces what the adapter holds, and 20 rows mark a full page. For
        // example, 12 rows end both refresh and load-more with no more data, while 20 rows finish
        // them normally so more can load.
        if (currentPage == 1){
            if (list.size() < 20){
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            redBeanListAdapter.setNewData(list);
        }else {
            // Later pages are appended. For example, page 2 with 7 rows stops further load-more.
            if (list.size() < 20){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
            redBeanListAdapter.addData(list);
        }

        // The main or empty state depends on all rows held, not on this page, so an empty last
        // page still shows the list.
        if (redBeanListAdapter.getData().size() > 0){
            stateMain();
        }else {
            stateEmpty();
        }

    }

    @Override
    public void showContentError() {
        // A failed first page only stops the indicators. A failed later page also undoes the
        // increment from onLoadMore.
        if (currentPage == 1){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error state appears only when nothing is shown, so rows already loaded stay visible
        // after a failed load-more.
        if (redBeanListAdapter.getData().size() == 0){
            super.stateError();
        }
    }

    @Override
    public void increaseSuccess() {

    }
    @Override
    public void refreshData(){
        // Same reset as onRefresh, but without showing the loading dialog.
        currentPage = 1;
        cursorId = 0;
        refreshLayout.resetNoMoreData();
        mPresenter.getData(mType,currentPage,cursorId,detailsType);
    }

    @Override
    public void showPtiguize(RuleBean ruleBean) {
        // This only dismisses the dialog and does not use the rule data.
        LoadingDialogUtils.dismissDialog_ios();
    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean bean) {
    }

    @Override
    public void showIntegralOutSuccess() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redbean;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void ptiredeanProportion(BaseResponse res) {

    }


    @Override
    public void showWaterDetails(WaterDetailsResponBean waterDetailsResponBean) {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> list) {

    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean opencashList) {
    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean converseStockInfoResponBean) {
    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean redBeanDetailsResponBean) {
    }
}

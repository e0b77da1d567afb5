/*
 * The fragment reads its tag from the arguments, fills a two-column grid with the mall adapter,
 * and asks the presenter for page currentPage. The success and error callbacks replace or append
 * data depending on whether currentPage is 1, so currentPage is state shared with the refresh
 * listener. Refresh resets it to 1, load-more raises it before asking, and the error path lowers
 * it again. Only the recommend callbacks do work here; the other contract methods are left empty.
 */
package com.zaltavik.capp.ui.redenvelopes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessShoppingContract;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessShoppingPresenter;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods list of the mall tab, two columns, paged 20 at a time: argument "red_shopping_tag" 0
 * lists the recommended goods, 1 the goods that can be exchanged.
 */
public class RedEvnvelopessShoppingChildFragment extends BaseFragment<RedEnvelopessShoppingPresenter>
        implements RedEnvelopessShoppingContract.View {

    private SmartRefreshLayout refreshLayout;
    private View viewNodata;
    private RedEnvelopessMallAdapter adapter;
    private int tag;
    /**
     * The page last asked for, starting at 1. The callbacks compare it with 1 to tell a refresh
     * from a load-more.
     */
    private int currentPage = 1;

    /**
     * The tag goes under the same key that initEventAndData reads, so instances should come from
     * here; without arguments, getArguments() would be null.
     */
    public static RedEvnvelopessShoppingChildFragment newInstance(int tag) {
        RedEvnvelopessShoppingChildFragment fragment = new RedEvnvelopessShoppingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("red_shopping_tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_evnvelopess_shopping_child;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tag = getArguments().getInt("red_shopping_tag");
        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        viewNodata = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        // getItem can yield null, so the tap is ignored then. Otherwise the goods_id is passed to
        // the details screen.
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            RedEnvelopesGoodsDetailsBean data = (RedEnvelopesGoodsDetailsBean) baseAdapter.getItem(position);
            if (data != null) {
                new StartActivityUtil(activity, RedEnvelopessGoodsDetailsActivity.class)
                        .putExtra("red_envelopes_goods_id", data.getGoods_id()).startActivity(true);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request so the success callback sees 1 and replaces
                // the list. resetNoMoreData lets loading resume after an earlier last page.
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getRedRedRecommend(currentPage, "", "", tag);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. Success then appends the data, and the
                // error callback steps it back.
                currentPage++;
                mPresenter.getRedRedRecommend(currentPage, "", "", tag);
            }
        });
        // The first load asks for page 1 with the same two empty strings and the tag, just as a
        // refresh would.
        mPresenter.getRedRedRecommend(currentPage, "", "", tag);
    }

    @Override
    public void showRedRedRecommendSuccess(List<RedEnvelopesGoodsDetailsBean> list) {
        // A null list counts as an empty page, so the size check below marks it as the last page.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: page 1 returns 20 goods, which replace the list and allow more loading. Page 2
        // returns 7, which are appended and end loading with no more data.
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // A page of fewer than 20 goods is the last one.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The empty view depends on all data in the adapter, not just this page, so an empty later
        // page keeps the earlier goods visible.
        viewNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed later page steps the page back so the next load-more asks for it again.
     */
    @Override
    public void showRedRedRecommendError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
        }
        // This runs on both branches and ends a load-more indicator if one is running.
        refreshLayout.finishLoadMore();
        viewNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The parent page handles the index, messages and tab switching.

    @Override
    public void refreshData(String text) {
    }

    @Override
    public void toExchge() {
    }

    @Override
    public void showRedIndexData(IndexResponseBean indexResponseBean) {
    }

    @Override
    public void showRedIndexDataError() {
    }

    @Override
    public void showUnreadMessageCount(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean) {
    }

    @Override
    public void showShareRedEnvelope(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showTbkActivityShopping(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void showTbkActivityShoppingError() {
    }
}

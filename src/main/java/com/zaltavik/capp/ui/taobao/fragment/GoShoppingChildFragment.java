/*
 * Shows one shopping activity's goods in a two-column grid and pages them with pull-to-refresh and
 * load-more. initEventAndData reads the arguments, builds the GoShoppingAdapter and asks the
 * presenter for page 1. The presenter answers through showTbkActivityShoppingGoodListSuccess or
 * showTbkActivityShoppingGoodListError, which replace or append the data and close the refresh or
 * load-more spinner. currentPage is the state both paths share: the listeners move it before each
 * request, and the error callback moves it back. The other contract callbacks are empty here.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.taobao.GoShoppingContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.GoShoppingPresenter;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.adapter.GoShoppingAdapter;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one shopping activity in two columns, paged 20 at a time. The activity is named by the
 * arguments "aid", "bid" and "keyword"; without a keyword the presenter reports an error at once.
 */
public class GoShoppingChildFragment extends RootFragment<GoShoppingPresenter> implements GoShoppingContract.View {

    private SmartRefreshLayout refreshLayout;
    private GoShoppingAdapter adapter;
    private String aid;
    private String bid;
    private String keyword;
    /**
     * Page number of the request in flight or of the last page loaded, starting at 1.
     */
    private int currentPage = 1;

    public static GoShoppingChildFragment newInstance(Bundle arguments) {
        GoShoppingChildFragment fragment = new GoShoppingChildFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_go_shopping_child;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            aid = getArguments().getString("aid");
            bid = getArguments().getString("bid");
            keyword = getArguments().getString("keyword");
        }
        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // No setType call is made, so type stays 0 and each card's platform icon comes from its
        // own user_type.
        adapter = new GoShoppingAdapter(R.layout.adapter_home_recommend_item_good);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                CouponGoodsResponseDetailsBean item = (CouponGoodsResponseDetailsBean) baseAdapter.getItem(position);
                // A null item is ignored. Otherwise the whole bean goes to the details screen
                // under coupon_goods_info.
                if (item != null) {
                    new StartActivityUtil(context, NewCouponGoodsDetailsActivity.class)
                            .putExtra("coupon_goods_info", item).startActivity(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Clears an earlier no-more-data mark so load-more works again after a refresh.
                layout.resetNoMoreData();
                mPresenter.getTbkActivityShoppingGoodList(currentPage, aid, bid, keyword);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the request so the success callback sees a later
                // page and appends.
                currentPage++;
                mPresenter.getTbkActivityShoppingGoodList(currentPage, aid, bid, keyword);
            }
        });
        stateLoading();
        mPresenter.getTbkActivityShoppingGoodList(currentPage, aid, bid, keyword);
    }

    @Override
    public void showTbkActivityShoppingGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // Fewer than 20 goods ends paging. With pages of 20 and 7 goods, the grid holds 27 and
        // load-more stops after page 2. A page of exactly 20 leaves load-more on, and an empty
        // next page then stops it.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The screen state follows everything shown, not just this page, so an empty later page
        // keeps the grid on screen.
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
    public void showTbkActivityShoppingGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error view only replaces an empty grid; goods already shown stay when a later page
        // fails.
        if (adapter.getData().size() == 0) {
            stateError();
        }
    }

    /**
     * Unused here: this fragment only requests the goods list.
     */
    @Override
    public void showTbkActivityShopping(ShoppingIndexResponBean shoppingIndexResponBean, boolean flag) {
    }

    @Override
    public void showTbkActivityShoppingError() {
    }

    @Override
    public void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean) {
    }

    @Override
    public void showShareRedEnvelope(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void setMemberbaseSuccess() {
    }
}

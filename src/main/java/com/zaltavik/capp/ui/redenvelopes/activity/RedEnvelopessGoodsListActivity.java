/*
 * Shows one red-envelope mall area. At start it asks the presenter for the area's header style and
 * for page 1 of its goods, both keyed by the cat id from the intent. Pull-to-refresh sets
 * currentPage to 1 and load-more raises it. Both result callbacks read currentPage to choose
 * between replacing and appending and to decide how to close the refresh layout, so it must still
 * name the page of the request in flight. A tapped card opens RedEnvelopessGoodsDetailsActivity
 * with its goods id, and RootActivity's main, empty or error state follows whether any goods are
 * loaded.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessGoodsListContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessGoodsListPresenter;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Red-envelope mall special area for extra "red_envelopes_cat_id" (2 hot recommend, any other
 * value new-people goods): the area's header (title, cover, background colour) over its goods in
 * two columns, paged 20 at a time.
 */
public class RedEnvelopessGoodsListActivity extends RootActivity<RedEnvelopessGoodsListPresenter> implements RedEnvelopessGoodsListContract.View {

    private SmartRefreshLayout refreshLayout;
    private RedEnvelopessMallAdapter adapter;
    /**
     * Read once from the intent and sent with both the header request and every page request.
     */
    private int catId;
    /**
     * One-based page of the latest goods request: reset by refresh, raised by load-more, stepped
     * back by a failed later page.
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelopess_goods_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setErrorResource(R.layout.view_empty_red_envelopess);
        super.initEventAndData();
        // A missing extra falls back to 1, which by the area rule above is the new-people area.
        catId = getIntent().getIntExtra("red_envelopes_cat_id", 1);

        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The item is cast from the adapter's list. The null check drops a tap whose position
            // no longer holds an item.
            RedEnvelopesGoodsDetailsBean item = (RedEnvelopesGoodsDetailsBean) baseAdapter.getItem(position);
            if (item != null) {
                new StartActivityUtil(mContext, RedEnvelopessGoodsDetailsActivity.class)
                        .putExtra("red_envelopes_goods_id", item.getGoods_id()).startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // last page.
                layout.resetNoMoreData();
                mPresenter.getRedEnvelopessBotStyleGoodList(catId, currentPage);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request; showRedEnvelopessBotStyleGoodListError lowers it
                // again if this page fails.
                currentPage++;
                mPresenter.getRedEnvelopessBotStyleGoodList(catId, currentPage);
            }
        });

        // One dialog covers both requests below; only showRedEnvelopessBotStyleGoodListSuccess
        // dismisses it.
        LoadingDialogUtils.show(mContext);
        mPresenter.getRedEnvelopessEnvelopessBotStyle(catId);
        mPresenter.getRedEnvelopessBotStyleGoodList(catId, currentPage);
    }

    @Override
    public void showRedEnvelopessBotStyle(TaokeListHeadInfoResponBean bean) {
        // A null header leaves the title, cover and background as laid out.
        if (bean == null) {
            return;
        }
        // tvTitle comes from the base activity and is checked for null before use.
        if (tvTitle != null) {
            tvTitle.setText(bean.getTitle());
        }
        ImageView ivHead = findViewById(R.id.iv_head);
        // An empty or null cover hides the image instead of loading nothing into it.
        if (TextUtils.isEmpty(bean.getCover_img())) {
            ivHead.setVisibility(View.GONE);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, bean.getCover_img(), ivHead);
        }
        // No or an unreadable colour keeps the default background.
        if (!TextUtils.isEmpty(bean.getBg_color())) {
            try {
                // Color.parseColor takes forms such as "#FF5A3C" or "#80FF5A3C" and throws
                // IllegalArgumentException for any text it cannot read.
                findViewById(R.id.layout_head).setBackgroundColor(Color.parseColor(bean.getBg_color()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRedEnvelopessBotStyleGoodListSuccess(List<RedEnvelopesGoodsDetailsBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        if (list == null) {
            // A null page counts as an empty one, so the checks below still close the refresh
            // layout and pick a state.
            list = new ArrayList<>();
        }
        // Page 1 replaces everything shown (first load or refresh); later pages append.
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // A page shorter than 20 is taken as the last. For example, pages of 20 and 7 give 27
        // goods and stop load-more. A last page of exactly 20 costs one more request that returns
        // 0.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The state is judged on all goods held, not on this page alone.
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
    public void showRedEnvelopessBotStyleGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error view appears only when nothing is loaded; goods from earlier pages stay
        // visible after a failed load-more.
        if (adapter.getData().size() == 0) {
            stateError();
        }
    }

    /**
     * Event 2008 names a goods browsed elsewhere; the mall cards show no browse state.
     */
    @Override
    public void refreshData(String text) {
    }
}

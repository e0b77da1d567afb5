/*
 * Shows a two-column, paged goods list for one category taken from the launching intent, with a
 * header (title, cover image, background color) loaded alongside it. Setup in initEventAndData
 * requests the header and the first list page. The presenter answers through showPddBotStyle,
 * showPddBotStyleGoodListSuccess or showPddBotStyleGoodListError. currentPage and listId are
 * shared between the refresh listener and these callbacks: the listener changes the page before
 * each request, and the callbacks close the refresh layout, fill the adapter and roll the page
 * back on failure. refreshData marks goods as browsed in place.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.taobao.PddSpecialAreaContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.PddSpecialAreaPresenter;
import com.zaltavik.capp.ui.taobao.adapter.GoShoppingAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PddSpecialAreaActivity extends RootActivity<PddSpecialAreaPresenter> implements PddSpecialAreaContract.View {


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

    /**
     * onLoadMore raises this before a request and the error callback lowers it again, so after a
     * failure it names the last page that loaded.
     */
    private int currentPage = 1;//页数
    private int pddType = 1;//拼多多商品分类ID
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Set from each successful list response and sent with every later list request, refreshes
     * included; null until the first response arrives.
     */
    private String listId;//加载更多

    private GoShoppingAdapter goShoppingAdapter;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pdd_specialarea;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Falls back to category 1 when the intent has no pdd_goods_type extra. It must be read
        // before initRecyclerView, which passes it to the adapter.
        pddType = getIntent().getIntExtra("pdd_goods_type", 1);
        // Placeholder title until showPddBotStyle replaces it with the header's title.
        tvTitle.setText("拼多多");

        switch (pddType) {
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }

        // The adapter must exist before initRefreshLayout sends the first request, because the
        // success callback writes into it.
        initRecyclerView();
        initRefreshLayout();

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        viewMain.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        viewMain.setLayoutManager(gridLayoutManager);
        goShoppingAdapter = new GoShoppingAdapter(R.layout.adapter_home_recommend_item_good);
        goShoppingAdapter.setType(2);
        goShoppingAdapter.setPddType(pddType);
        goShoppingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item at the tapped position i is read from the adapter and passed whole to
                // the details screen.
                CouponGoodsResponseDetailsBean responseBean = (CouponGoodsResponseDetailsBean) adapter.getItem(i);
                new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", responseBean)
                        .putExtra("coupon_goods_type", 8)
                        .startActivity(true);
            }
        });
        viewMain.setAdapter(goShoppingAdapter);
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Go back to page 1 and turn load-more on again, since a short page may have set
                // the no-more-data state.
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getPddBotStyleGoodList(pddType, currentPage, listId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, and showPddBotStyleGoodListError
                // undoes this if the load fails.
                currentPage += 1;
                mPresenter.getPddBotStyleGoodList(pddType, currentPage, listId);
            }
        });
        // The dialog is dismissed in the list success callback, or by the base subscriber when the
        // load fails.
        LoadingDialogUtils.show(mContext);
        // The header result only restyles tvTitle, ivHead and layoutRoot and never touches the
        // list.
        mPresenter.getPddBotStyle(pddType);

        // The first page is requested with listId still null, since no response has come yet.
        currentPage = 1;
        mPresenter.getPddBotStyleGoodList(pddType, currentPage, listId);
    }


    @Override
    public void showPddBotStyle(TaokeListHeadInfoResponBean bean) {

        if (bean == null) return;
        // The steps share one try, so the title and image stay set if the color fails;
        // Color.parseColor throws on a malformed string, such as one with no leading # or the
        // wrong number of digits.
        try {
            tvTitle.setText(bean.getTitle());
            ImageLoader.load(mContext, bean.getCover_img(), ivHead);
            layoutRoot.setBackgroundColor(Color.parseColor(bean.getBg_color()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPddBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean bean) {

        LoadingDialogUtils.dismissDialog_ios();
        // Starts empty, so a null bean counts as an empty page and takes the under-20 branch
        // below.
        List<CouponGoodsResponseDetailsBean> dataList = new ArrayList<>();
        if (bean != null) {

            listId = bean.getList_id();
            dataList = bean.getList();
        }

        // A page with fewer than 20 items is taken as the last one. For example, 12 items on page
        // 1 end both refresh and load-more with no more data, while exactly 20 leave load-more on
        // for page 2.
        if (currentPage == 1) {
            if (dataList.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            // Page 1 replaces every item shown, so a refresh drops all earlier pages.
            goShoppingAdapter.setNewData(dataList);
        } else {
            if (dataList.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            goShoppingAdapter.addData(dataList);
        }
        // The empty view is chosen from everything in the adapter, not from this page alone, so an
        // empty later page keeps the list on screen.
        if (goShoppingAdapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showPddBotStyleGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Undo the step taken in onLoadMore: if page 3 fails, currentPage goes back to 2 and
            // the next load-more asks for page 3 again.
            currentPage -= 1;
            refreshLayout.finishLoadMore();
        }
        // The error state replaces the screen only when nothing has loaded yet; otherwise the
        // items already shown stay.
        if (goShoppingAdapter.getData().size() == 0) {
            super.stateError();
        }
    }

    /**
     * 刷新某个位置的商品已浏览
     */
    @Override
    public void refreshData(String goodId) {
        try {
            if (TextUtils.isEmpty(goodId))
                return;

            List<CouponGoodsResponseDetailsBean> data = goShoppingAdapter.getData();

            // The loop does not stop at the first match, so every entry with this goods id is
            // marked and redrawn at its own position.
            for (int i = 0; i < data.size(); i++) {

                CouponGoodsResponseDetailsBean goodsDetailsBean = data.get(i);
                if (goodId.equals(goodsDetailsBean.getGoods_id())) {
                    // Changes the bean inside the adapter's own list, and notifyItemChanged then
                    // redraws just that row.
                    goodsDetailsBean.setIs_browse(1);
                    goShoppingAdapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = TimeUtils.getNowMillisecond();

        switch (pddType) {
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume; onPause sets endTime, so the two times mark the latest visible
        // period.
        startTime = TimeUtils.getNowMillisecond();
    }
}

/*
 * Pages through mall goods in a two-column grid and keeps a sort bar in step with the requests.
 * Every load sends the current page and the sort fields to the presenter; a pull resets to page 1,
 * and a load-more moves to the next page. A sort tap rewrites the sort fields, recolours the bar
 * and reloads from page 1 with the loading dialog. Results replace or append depending on the
 * page, and a short batch marks the last page.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.redenvelopes.IcanExchangeContract;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.presenter.redenvelopes.IcanExchangePresenter;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我能兑换: mall goods the user's red envelopes can pay for, in two columns, paged 20 at a time,
 * sorted by the bar above: overall, price in red envelopes (ascending / descending on each tap),
 * sales (likewise) or newest.
 */
public class IcanExchangeActivity extends RootActivity<IcanExchangePresenter> implements IcanExchangeContract.View {

    @BindView(R.id.view_main)
    XRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_screen_main)
    LinearLayout layoutScreenMain;
    @BindView(R.id.tv_screen_comp)
    TextView tvScreenComp;
    @BindView(R.id.tv_screen_price)
    TextView tvScreenPrice;
    @BindView(R.id.iv_screen_price)
    ImageView ivScreenPrice;
    @BindView(R.id.tv_screen_sales_volume)
    TextView tvScreenSalesVolume;
    @BindView(R.id.iv_screen_sales_volume)
    ImageView ivScreenSalesVolume;
    @BindView(R.id.tv_screen_coupon)
    TextView tvScreenCoupon;
    @BindView(R.id.iv_screen_coupon)
    ImageView ivScreenCoupon;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.layout_new)
    LinearLayout layoutNew;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    private RedEnvelopessMallAdapter adapter;
    /**
     * Page being requested. At 1 the results replace the list; at any higher page they are
     * appended.
     */
    private int currentPage = 1;
    /**
     * Sort state sent with every page: allType 1 overall, newType 1 newest, redSort and saleSort
     * 1 ascending / 2 descending; only one of them is set at a time.
     */
    private int allType = 1;
    private int newType;
    private int redSort;
    private int saleSort;

    @Override
    protected int getLayout() {
        return R.layout.activity_ican_exchange;
    }

    @Override
    protected String getTitleStrText() {
        return "我能兑换";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The empty-goods layout is registered as the error view before the base setup runs.
        setErrorResource(R.layout.view_empty_red_envelopess);
        super.initEventAndData();
        // Mall goods carry no coupons, so the coupon column is not offered.
        layoutCoupon.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        // A tap opens the goods details with its goods id; a position without an item does
        // nothing.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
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
                // A pull starts over at page 1 and clears the no-more-data flag set by a short
                // last page, so load-more works again afterwards.
                currentPage = 1;
                layout.resetNoMoreData();
                loadPage();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the request; showRedGoodError steps it back if the
                // request fails.
                currentPage++;
                loadPage();
            }
        });
        showSortBar();
        reload();
    }

    private void loadPage() {
        // Sends the current page and the sort fields; the fourth argument is always 0.
        mPresenter.getdata(currentPage, redSort, saleSort, 0, allType, newType);
    }

    private void reload() {
        // Used at setup and after each sort tap: it shows the loading dialog and starts over at
        // page 1 with load-more re-enabled.
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        loadPage();
    }

    @OnClick({R.id.layout_new, R.id.layout_coupon, R.id.layout_comp, R.id.layout_price, R.id.layout_sales_volume})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // The old sorts are saved before all four fields are cleared, so a repeat tap can flip
        // direction: price goes 0 → 1, 1 → 2 and 2 → 1. Choosing sales clears redSort, so
        // returning to price starts ascending again.
        int oldRedSort = redSort;
        int oldSaleSort = saleSort;
        allType = 0;
        newType = 0;
        redSort = 0;
        saleSort = 0;
        switch (view.getId()) {
            case R.id.layout_comp:
                allType = 1;
                break;
            case R.id.layout_new:
                newType = 1;
                break;
            case R.id.layout_price:
                redSort = oldRedSort == 1 ? 2 : 1;
                break;
            case R.id.layout_sales_volume:
                saleSort = oldSaleSort == 1 ? 2 : 1;
                break;
            // Any other id, including the hidden coupon column, falls back to the overall sort.
            default:
                allType = 1;
                break;
        }
        showSortBar();
        reload();
    }

    /**
     * The active column is blue; a sorted column's arrow points up (ascending) or down.
     */
    private void showSortBar() {
        int selected = ContextCompat.getColor(mContext, R.color.color_4378ff);
        int normal = ContextCompat.getColor(mContext, R.color.color_333);
        tvScreenComp.setTextColor(allType == 1 ? selected : normal);
        tvNew.setTextColor(newType == 1 ? selected : normal);
        tvScreenPrice.setTextColor(redSort != 0 ? selected : normal);
        tvScreenSalesVolume.setTextColor(saleSort != 0 ? selected : normal);
        // The arrow image is set even while hidden. INVISIBLE rather than GONE keeps the arrow's
        // space, so the labels do not move when a column is chosen.
        ivScreenPrice.setImageResource(redSort == 2 ? R.drawable.picture_icon_arrow_down : R.drawable.picture_icon_arrow_up);
        ivScreenSalesVolume.setImageResource(saleSort == 2 ? R.drawable.picture_icon_arrow_down : R.drawable.picture_icon_arrow_up);
        ivScreenPrice.setVisibility(redSort != 0 ? View.VISIBLE : View.INVISIBLE);
        ivScreenSalesVolume.setVisibility(saleSort != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showRedGoodSuccess(List<RedEnvelopesGoodsDetailsBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null list is treated as empty, so the page and size checks below still run.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the data and ends the pull; later pages are appended.
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // A batch under 20 marks the end: 13 goods on page 2 stops further load-more. A batch of
        // exactly 20 allows another request, which may come back empty.
        if (list.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // The empty state is chosen from all loaded data, not from this batch.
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
    public void showRedGoodError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // The error state shows only when nothing is loaded; otherwise the goods already loaded
        // stay visible.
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

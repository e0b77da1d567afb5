/*
 * Shows the paged results of a text search in one of two layouts chosen by the search_type extra:
 * a two-column staggered grid of coupon goods, or a two-column grid of red-envelope goods.
 * initEventAndData reads the extras, records the word in history, builds the matching adapter and
 * loads page 1. Each later change (a sort tap, the coupon filter, a platform tab, pull-to-refresh)
 * goes through loadFirstPage, while load-more raises currentPage before calling getData. The
 * presenter answers through the show*Success and show*Error callbacks, which replace or append
 * data depending on currentPage and end the refresh or load-more state.
 */
package com.zaltavik.capp.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.home.SearchResultContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.home.SearchResultPresenter;
import com.zaltavik.capp.ui.home.adapter.HomeRecommendAdapter;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果: results for extra "search_body". search_type 1 (default) searches coupon goods on Taobao
 * or PDD (platform tabs, coupon filter); search_type 2 searches red-envelope goods (new-arrivals
 * sort). Both sort by composite, price or sales and page 20 at a time. The search word is added to
 * the search history of its type.
 */
public class SearchResultActivity extends RootActivity<SearchResultPresenter> implements SearchResultContract.View {

    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    @BindView(R.id.layout_taobao)
    FrameLayout layoutTaobao;
    @BindView(R.id.layout_pdd)
    FrameLayout layoutPdd;

    /**
     * Word taken from the extra. It may be null when the extra is missing; saveHistory then
     * records nothing, but the search is still sent.
     */
    private String searchBody;
    /**
     * 1 coupon goods, 2 red-envelope goods.
     */
    private int searchType;
    /**
     * Platform of the coupon goods search: 0 Taobao, 1 PDD.
     */
    private int firstSource;
    /**
     * Page numbers start at 1. loadFirstPage resets it, load-more raises it before the request,
     * and loadError lowers it again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Empty for page 1. Set from each coupon result and sent with the next request. Red-envelope
     * results never change it.
     */
    private String listId = "";
    // Sort state: only one sort is active at a time; the coupon filter is independent.
    private int priceTypeDefault = 1;
    /**
     * Price sort: 0 off, 1 ascending, 2 descending. The arrow points up only for 1.
     */
    private int priceTypeShow;
    /**
     * Sales sort, using the same 0/1/2 coding as the price sort.
     */
    private int priceTypeNum;
    /**
     * 1 while the new-arrivals sort is chosen, 0 otherwise.
     */
    private int priceTypeNew;
    /**
     * Coupon filter, 0 or 1. Sort taps never change it, and it is sent with every request,
     * including red-envelope ones.
     */
    private int hascall;

    /**
     * Only the adapter matching searchType is created; the other stays null for the life of the
     * screen.
     */
    private HomeRecommendAdapter couponGoodsAdapter;
    private RedEnvelopessMallAdapter redGoodsAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which getData relies on.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar, true) makes room for the status bar above the toolbar.
        // statusBarDarkFont gives dark status-bar icons on a light background.
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        searchBody = getIntent().getStringExtra("search_body");
        // Defaults to 1. Every value other than 2 takes the coupon branch below, and getData maps
        // it to 1 the same way.
        searchType = getIntent().getIntExtra("search_type", 1);
        tvSearch.setText(searchBody);
        // History is written before any request, so a word is kept even if the search later fails.
        saveHistory();

        if (searchType == 2) {
            // The red-envelope layout hides the platform tabs and the coupon filter. firstSource
            // stays 0 and hascall stays 0, and both are still sent.
            findViewById(R.id.layout_platform).setVisibility(View.GONE);
            layoutCoupon.setVisibility(View.GONE);
            layoutNew.setVisibility(View.VISIBLE);
            redGoodsAdapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
            redGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                RedEnvelopesGoodsDetailsBean bean = (RedEnvelopesGoodsDetailsBean) adapter.getItem(position);
                // A position without an item opens nothing.
                if (bean != null) {
                    new StartActivityUtil(mContext, RedEnvelopessGoodsDetailsActivity.class)
                            .putExtra("red_envelopes_goods_id", bean.getGoods_id()).startActivity(true);
                }
            });
            // Red-envelope goods use an even grid, while the coupon branch uses a staggered one.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(redGoodsAdapter);
        } else {
            layoutNew.setVisibility(View.GONE);
            // Starts with no data; results arrive through showTbkSearchSuccess.
            couponGoodsAdapter = new HomeRecommendAdapter(null);
            couponGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CouponGoodsResponseDetailsBean bean = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                    new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                            .putExtra("coupon_goods_info", bean)
                            .startActivity(true);
                }
            });
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(couponGoodsAdapter);
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the loaded pages and starts again from page 1 with the
                // current sort and filter.
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, loadError lowers it
                // again.
                currentPage++;
                getData();
            }
        });
        // Draws the initial state, with composite sort selected (priceTypeDefault is 1) and the
        // first platform tab selected (firstSource is 0), before the first request.
        showScreenState();
        showPlatformState();
        loadFirstPage();
    }

    /**
     * Puts the search word first in the history of this search type, without duplicates.
     */
    private void saveHistory() {
        // An empty or null word leaves the history untouched.
        if (TextUtils.isEmpty(searchBody)) {
            return;
        }
        ImplPreferencesHelper helper = App.getAppComponent().preferencesHelper();
        // The search type chooses which of the two stored histories is read here and written back
        // below.
        String json = searchType == 2 ? helper.getRedEnvelopesHistoryWord() : helper.getHistoryWord();
        List<String> words = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // If the stored text is not a valid JSON array, words stays null and the history
                // restarts from just this word, replacing what was stored.
                words = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (words == null) {
            words = new ArrayList<>();
        }
        // Moves the word to the front. For example, a stored ["a","b"] searched with "b" becomes
        // ["a"] and then ["b","a"]. remove drops only the first equal entry.
        words.remove(searchBody);
        words.add(0, searchBody);
        String value = new Gson().toJson(words);
        if (searchType == 2) {
            helper.saveRedEnvelopesHistoryWord(value);
        } else {
            helper.saveHistoryWord(value);
        }
    }

    /**
     * Resets paging, clears listId so the server starts a fresh list, and re-enables load-more
     * after an earlier page ended with no more data.
     */
    private void loadFirstPage() {
        currentPage = 1;
        listId = "";
        refreshLayout.resetNoMoreData();
        getData();
    }

    private void getData() {
        // Each request, first page or next page, shows the loading dialog before calling the
        // presenter.
        LoadingDialogUtils.show(mContext);
        // Every sort field and hascall is sent with each request, whatever the search type. Only
        // the active sort field is non-zero, apart from hascall.
        mPresenter.getdata(firstSource, searchType == 2 ? 2 : 1, currentPage, searchBody, priceTypeShow, priceTypeNum,
                hascall, priceTypeDefault, priceTypeNew, "", listId, "");
    }

    @OnClick({R.id.layout_comp, R.id.layout_price, R.id.layout_sales_volume, R.id.layout_new, R.id.layout_coupon})
    public void doClick(View view) {
        // When AntiShake.check is true for this id, the tap is dropped and nothing reloads.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_comp:
                setSort(1, 0, 0, 0);
                break;
            case R.id.layout_price:
                // Ascending first, then each tap flips the order.
                setSort(0, priceTypeShow == 1 ? 2 : 1, 0, 0);
                break;
            case R.id.layout_sales_volume:
                // Descending first, then each tap flips the order.
                setSort(0, 0, priceTypeNum == 2 ? 1 : 2, 0);
                break;
            case R.id.layout_new:
                setSort(0, 0, 0, 1);
                break;
            case R.id.layout_coupon:
                // Toggles 0 to 1 to 0 and leaves the active sort as it is.
                hascall = hascall == 1 ? 0 : 1;
                break;
            default:
                // An unknown id returns early, so it neither redraws nor reloads.
                return;
        }
        showScreenState();
        // A new order or filter makes the loaded pages stale, so the list reloads from page 1.
        loadFirstPage();
    }

    /**
     * Sets all four sort fields together, so choosing one sort turns the others off. For example,
     * tapping price after composite gives 0, 1, 0, 0.
     */
    private void setSort(int defaultType, int priceType, int salesType, int newType) {
        priceTypeDefault = defaultType;
        priceTypeShow = priceType;
        priceTypeNum = salesType;
        priceTypeNew = newType;
    }

    private void showScreenState() {
        int selected = ContextCompat.getColor(mContext, R.color.color_4378ff);
        int normal = ContextCompat.getColor(mContext, R.color.color_333);
        tvScreenComp.setTextColor(priceTypeDefault == 1 ? selected : normal);
        tvScreenPrice.setTextColor(priceTypeShow != 0 ? selected : normal);
        // Any value other than 1, including 0 for "off", shows the down arrow. The alpha below is
        // what tells "off" apart: 0.4 when off, 1 when on. For example, a price sort of 2 gives
        // the selected colour, a down arrow and alpha 1.
        ivScreenPrice.setImageResource(priceTypeShow == 1 ? R.drawable.picture_icon_arrow_up : R.drawable.picture_icon_arrow_down);
        ivScreenPrice.setAlpha(priceTypeShow != 0 ? 1f : 0.4f);
        tvScreenSalesVolume.setTextColor(priceTypeNum != 0 ? selected : normal);
        ivScreenSalesVolume.setImageResource(priceTypeNum == 1 ? R.drawable.picture_icon_arrow_up : R.drawable.picture_icon_arrow_down);
        ivScreenSalesVolume.setAlpha(priceTypeNum != 0 ? 1f : 0.4f);
        tvNew.setTextColor(priceTypeNew == 1 ? selected : normal);
        tvScreenCoupon.setTextColor(hascall == 1 ? selected : normal);
        // The coupon filter's icon switches between the selected and unselected images as hascall
        // goes between 1 and 0.
        ivScreenCoupon.setImageResource(hascall == 1 ? R.mipmap.icon_defaule_address_selected : R.mipmap.icon_defaule_address_unselected);
    }

    private void showPlatformState() {
        int selected = ContextCompat.getColor(mContext, R.color.color_4378ff);
        int normal = ContextCompat.getColor(mContext, R.color.color_666);
        TextView tvTaobao = findViewById(R.id.tv_platform_taobao);
        TextView tvPdd = findViewById(R.id.tv_platform_pdd);
        tvTaobao.setTextColor(firstSource == 0 ? selected : normal);
        tvPdd.setTextColor(firstSource == 1 ? selected : normal);
        // INVISIBLE, rather than GONE, keeps both indicators' space, so the tabs do not shift when
        // the selection changes.
        findViewById(R.id.view_platform_taobao).setVisibility(firstSource == 0 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.view_platform_pdd).setVisibility(firstSource == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Back to the search page (the back arrow, the search text and the search button), or switch
     * the coupon goods platform (the Taobao and PDD tabs).
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.go_search, R.id.layout_taobao, R.id.layout_pdd})
    public void doBack(View view) {
        switch (view.getId()) {
            case R.id.layout_taobao:
            case R.id.layout_pdd:
                // The second tab maps to 1 and the first tab to 0, the same values
                // showPlatformState checks.
                int source = view.getId() == R.id.layout_pdd ? 1 : 0;
                // A tap on the tab already selected does nothing, so it causes no reload.
                if (source != firstSource) {
                    firstSource = source;
                    showPlatformState();
                    loadFirstPage();
                }
                break;
            default:
                // Every other id closes the screen, and overridePendingTransition(0, 0) turns off
                // the transition animation.
                onBackPressedSupport();
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * A goods item was browsed for its red envelope (event 2008 with the goods id): shows it as
     * browsed.
     */
    @Override
    public void refreshData(String goodsId) {
        // A red-envelope search has no coupon adapter, so nothing is marked.
        if (couponGoodsAdapter == null || TextUtils.isEmpty(goodsId)) {
            return;
        }
        List<CouponGoodsResponseDetailsBean> data = couponGoodsAdapter.getData();
        // Every item with a matching id is marked and redrawn, not only the first.
        for (int i = 0; i < data.size(); i++) {
            if (goodsId.equals(data.get(i).getGoods_id())) {
                data.get(i).setIs_browse(1);
                couponGoodsAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showTbkSearchSuccess(CouponGoodsResponseDetailsBean result) {
        LoadingDialogUtils.dismissDialog_ios();
        List<CouponGoodsResponseDetailsBean> list = new ArrayList<>();
        // A null result or a null list counts as an empty page: on page 1 it clears the list and
        // shows the empty state, and listId keeps its old value.
        if (result != null && result.getList() != null) {
            // list_id is sent back with the next page request.
            listId = result.getList_id();
            for (CouponGoodsResponseDetailsBean item : result.getList()) {
                // Each item gets item type 2 before it reaches the adapter.
                item.setItem_type(2);
                list.add(item);
            }
        }
        // Page 1 replaces the list and ends the pull-to-refresh. Later pages append to it.
        if (currentPage == 1) {
            couponGoodsAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            couponGoodsAdapter.addData(list);
        }
        // The page size decides whether load-more stays on. The whole list's size, passed next,
        // decides main or empty state, so an empty later page keeps the list shown.
        finishLoad(list.size());
        showListState(couponGoodsAdapter.getData().size());
    }

    @Override
    public void showTbkSearchError() {
        loadError();
    }

    @Override
    public void showSearchRedGoodSuccess(List<RedEnvelopesGoodsDetailsBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null list is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (currentPage == 1) {
            redGoodsAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            redGoodsAdapter.addData(list);
        }
        finishLoad(list.size());
        showListState(redGoodsAdapter.getData().size());
    }

    @Override
    public void showSearchRedGoodError() {
        loadError();
    }

    /**
     * A page of fewer than 20 goods is the last one.
     */
    private void finishLoad(int pageSize) {
        // A full page of exactly 20 leaves load-more on even if nothing follows; the next page,
        // with 0 items, then turns it off.
        if (pageSize < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * count is the size of the whole loaded list, not just the last page.
     */
    private void showListState(int count) {
        if (count > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    /**
     * A failed later page steps the page back so the next load-more asks for it again.
     */
    private void loadError() {
        // On page 1, both indicators stop and the list and view state stay as they were.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
            // Keeps the pages already loaded on screen.
            stateMain();
        }
    }
}

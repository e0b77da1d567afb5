/*
 * Shows a brand sale home screen: a row of brand logo tabs above a vertical list with one entry
 * per brand, with tabs and list kept in step both ways. On start it sets up the list, shows a
 * loading dialog and asks the presenter for the brand list; the success callback builds one tab
 * per brand in list order and hands the same list to the adapter, so tab i and list item i are the
 * same brand. Tapping a tab smooth-scrolls that item to the top of the list, and scrolling the
 * list selects the tab of the first visible item. The isScroll and isTabSelected flags stop each
 * direction from triggering the other. Tapping a list item opens the brand's shop goods screen.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.BrandSaleContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.local.PageTabInfo;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;
import com.zaltavik.capp.presenter.taobao.BrandSalePresenter;
import com.zaltavik.capp.ui.taobao.adapter.BrandSaleMainAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.widget.RegularPolygonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌特卖首页
 *
 */
public class BrandSaleHomeActivity extends BaseActivity<BrandSalePresenter> implements BrandSaleContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;

    /**
     * Created in initRecylerView(), which runs before the data request, so it is already set when
     * the success callback arrives.
     */
    private BrandSaleMainAdapter brandSaleMainAdapter;

    /**
     * Set when scrolling the list selects a tab, so the following onTabSelected clears it and does
     * not scroll the list back.
     */
    private boolean isScroll;
    /**
     * Set when a tab tap starts a smooth scroll, so the next scroll-state callback clears it and
     * skips selecting a tab from the list position.
     */
    private boolean isTabSelected;
    /**
     * Index of the first visible item last pushed to the tabs; starting at 0 matches tab 0 being
     * highlighted when tabs are built.
     */
    private int lastPosition = 0;
    /**
     * Foreground timestamps taken in onResume() and onPause().
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        lastPosition = 0;
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText("品牌特卖");
        // The list and adapter must exist before the request starts, since the success callback
        // writes into the adapter.
        initRecylerView();
        LoadingDialogUtils.show(mContext);
        mPresenter.getBrandIndexGoodList();
    }

    /**
     * 首页品牌商品数据 加载成功
     * @param brandIndexResponBeans
     */
    @Override
    public void showBrandIndexGoodListSuccess(List<BrandIndexResponBean> brandIndexResponBeans) {
        // The dialog is dismissed before the empty check, so an empty or null result also closes
        // it and simply leaves the screen without tabs or items.
        LoadingDialogUtils.dismissDialog_ios();
        if (brandIndexResponBeans == null || brandIndexResponBeans.size() == 0) {
            return;
        }
        // Tabs are built from the same list, in the same order, as the adapter data; the scroll
        // and tab sync both rely on tab index equaling item position.
        List<PageTabInfo> pageTabInfos = new ArrayList<>();
        for (BrandIndexResponBean brandIndexResponBean : brandIndexResponBeans) {
            pageTabInfos.add(brandIndexResponBean.getBrand());
        }
        initPageTab(pageTabInfos);

        if (brandSaleMainAdapter != null) {
            brandSaleMainAdapter.setNewData(brandIndexResponBeans);
        }
    }

    /**
     * 首页品牌商品数据 加载错误
     */
    @Override
    public void showBrandIndexGoodListError() {

    }

    @Override
    public void refreshData(String str) {

    }

    @Override
    public void showBrandGoodListSuccess(BrandIndexResponBean beans) {

    }

    @Override
    public void showBrandGoodListError() {

    }

    /**
     * 初始化Page头
     * @param pageTabInfos
     */
    private void initPageTab(List<PageTabInfo> pageTabInfos) {
        for (PageTabInfo pageTabInfo : pageTabInfos) {
            XTabLayout.Tab tab = xtabLayout.newTab();
            tab.setCustomView(getBrandSaleTabView(pageTabInfo.getLogo()));
            xtabLayout.addTab(tab);
        }
        // The early return above means at least one tab exists here. The listener is attached only
        // after the tabs are added, so no select callback shows tab 0's border and it is made
        // visible directly.
        xtabLayout.getTabAt(0).getCustomView().findViewById(R.id.view_brand_border).setVisibility(View.VISIBLE);
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.view_brand_border).setVisibility(View.VISIBLE);
                try {
                    // Example: tapping tab 3 with isScroll false scrolls item 3 to the top and
                    // sets isTabSelected, so the scroll-state callback that follows clears that
                    // flag and selects no tab. If the selection came from the list, isScroll is
                    // true; it is reset and no scroll starts.
                    if (!isScroll) {
                        if (mainRecyclerView != null) {
                            mainRecyclerView.smoothScrollToPosition(tab.getPosition());
                            isTabSelected = true;
                        }
                    } else {
                        isScroll = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.view_brand_border).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // When the list scroll selects a tab that is already selected, this callback runs
                // instead of onTabSelected, so isScroll is cleared here.
                isScroll = false;
            }
        });
    }

    private void initRecylerView() {
        mainRecyclerView.setNestedScrollingEnabled(false);
        // Overrides smooth scrolling so tab taps bring the chosen item to the top, at a fixed
        // pace.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State
                    state, int position) {
                // Scrolls so the target item snaps to the top of the list
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel, giving 150 ms per inch of travel; at
                                // densityDpi 480 that is 0.3125 ms per pixel, so a 960 px scroll
                                // takes about 300 ms.
                                return 150f / displayMetrics.densityDpi;
                            }
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                                        int snapPreference) {
                                // Ignores snapPreference and always aligns the item's start with
                                // the list's start: with the box starting at 0 and the item's top
                                // at 800 px, it returns -800.
                                return (boxStart - viewStart);
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mainRecyclerView.setLayoutManager(linearLayoutManager);
        brandSaleMainAdapter = new BrandSaleMainAdapter(R.layout.item_brand_sale);
        // Opens the shop goods screen for the clicked brand, passing its bid, title and logo as
        // extras.
        brandSaleMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The nested getBrand() calls sit inside the try block, so a null
                    // brand is only printed and the click is ignored.
                    BrandIndexResponBean indexMainProductEntity = brandSaleMainAdapter.getItem(position);
                    // A missing item for this position is ignored.
                    if (indexMainProductEntity == null) {
                        return;
                    }

                    new StartActivityUtil(mContext, BrandSaleShopGoodActivity.class)
                            .putExtra("brand_sale_bid", indexMainProductEntity.getBrand().getBid())
                            .putExtra("brand_sale_title", indexMainProductEntity.getBrand().getTitle())
                            .putExtra("brand_sale_logo", indexMainProductEntity.getBrand().getLogo())
                            .startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only list scrolling drives tab selection here; tab-driven scrolls are skipped once by
        // the isTabSelected check.
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    try {
                        if (!isTabSelected) {
                            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            // Same first visible item as last synced: the tabs already match, so
                            // nothing is selected.
                            if (lastPosition == firstVisibleItemPosition) {
                                return;
                            }
                            lastPosition = firstVisibleItemPosition;
                            isScroll = true;
                            // Marks the selection as list-driven before selecting, because
                            // select() calls onTabSelected synchronously. Any exception, such as
                            // no tab at that index, is printed and the sync is skipped.
                            xtabLayout.getTabAt(lastPosition).select();
                        } else {
                            isTabSelected = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // RecyclerView throws if stable ids are changed while the adapter has observers, so this
        // has to come before setAdapter().
        brandSaleMainAdapter.setHasStableIds(true);
        mainRecyclerView.setAdapter(brandSaleMainAdapter);
    }

    /**
     * 初始化Page tab
     * @param logoUrl
     */
    public View getBrandSaleTabView(String logoUrl){
        // Inflated with no parent, so the layout's root layout params are not applied; the logo is
        // loaded into the polygon image view by ImageLoader.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_sale_custom_page_head,null);
        RegularPolygonView image_brand = view.findViewById(R.id.image_brand);
        ImageLoader.load(mContext,logoUrl,image_brand);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_sale_home;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startTime from onResume(), so the two bracket the latest visible period.
        endTime = TimeUtils.getNowMillisecond();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = TimeUtils.getNowMillisecond();
    }
}

/*
 * Shows one brand's goods in a two-column grid with pull-to-refresh and paged loading. The brand
 * id, logo and title come from the launching intent, and the id goes with each page request to the
 * presenter, which answers through showBrandGoodListSuccess or showBrandGoodListError. currentPage
 * links the refresh listener to those callbacks: it is set before each request and read when the
 * reply arrives, to decide whether to replace or append the list and whether more pages remain.
 * Tapping a good opens its detail screen.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.zaltavik.capp.base.contract.taobao.BrandSaleContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.presenter.taobao.BrandSalePresenter;
import com.zaltavik.capp.ui.taobao.adapter.BrandSaleShopGoodsAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.RegularPolygonView;

import java.util.ArrayList;
import java.util.List;

public class BrandSaleShopGoodActivity extends RootActivity<BrandSalePresenter> implements BrandSaleContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.image_brand)
    RegularPolygonView imageBrand;
    /**
     * Holds the loaded goods; its data list is what refreshData scans and what the empty-state
     * checks count.
     */
    private BrandSaleShopGoodsAdapter adapter;
    /**
     * Page of the request in flight or last finished; 1 means the list is replaced on success, and
     * any higher value means it is appended.
     */
    private int currentPage = 1;
    /**
     * Brand id from the intent extra, sent unchanged with every page request.
     */
    private String bid;
    @Override
    protected int getLayout() {
        return R.layout.activity_brand_sale_shop_good;
    }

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
        bid = getIntent().getStringExtra("brand_sale_bid");
        String brand_sale_logo=getIntent().getStringExtra("brand_sale_logo");
        String brand_sale_title=getIntent().getStringExtra("brand_sale_title");
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        tvTitle.setText(StringUtil.getNoNullString(brand_sale_title));



        // Without a logo URL the brand image is hidden instead of trying to load an empty address.
        if(TextUtils.isEmpty(brand_sale_logo)){
            imageBrand.setVisibility(View.GONE);
        }else {
            imageBrand.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext,brand_sale_logo,imageBrand);
        }

        // The grid and adapter must exist before initRefreshLayout fires the first request,
        // because the success callback writes into the adapter.
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        viewMain.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        viewMain.setLayoutManager(gridLayoutManager);
        //适配器
        adapter = new BrandSaleShopGoodsAdapter(R.layout.adapter_home_recommend_item_good);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem may return null for a position outside the data, and such taps are
                // ignored.
                CouponGoodsResponseDetailsBean entity = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                if (entity == null) {
                    return;
                }
                //跳转详情页面
                new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", entity)
                        .startActivity(true);


            }
        });
        adapter.setHasStableIds(true);
        viewMain.setAdapter(adapter);
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showBrandGoodListError steps it back if
                // this page fails.
                currentPage++;
                mPresenter.getBrandGoodList(currentPage,bid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getBrandGoodList(currentPage,bid);
            }
        });
        // Initial load: show the loading dialog, which the success callback dismisses, and request
        // page 1.
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        mPresenter.getBrandGoodList(currentPage,bid);
    }

    /**
     * Marks every loaded good whose goods id equals tbId as browsed and redraws only those rows; a
     * null or empty id does nothing, and any exception is printed and swallowed.
     */
    @Override
    public void refreshData(String tbId) {
        try {
            if (TextUtils.isEmpty(tbId)) {
                return;
            }
            List<CouponGoodsResponseDetailsBean> list = adapter.getData();
            CouponGoodsResponseDetailsBean itemEntity;
            for (int i = 0; i < list.size(); i++) {
                itemEntity = list.get(i);
                if (tbId.equals(itemEntity.getGoods_id())) {
                    itemEntity.setIs_browse(1);
                    adapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response or null good list counts as an empty page. Fewer than 20 items is taken as
     * the last page: a first page of 15 goods replaces the list and ends both refresh and
     * load-more with no more data, while a third page of 20 is appended and leaves load-more open.
     */
    @Override
    public void showBrandGoodListSuccess(BrandIndexResponBean list) {

        LoadingDialogUtils.dismissDialog_ios();
        List<CouponGoodsResponseDetailsBean> listAll=new ArrayList<>();
        if(list!=null){
            listAll=list.getGood_list();
        }

        if (listAll == null) {
            listAll = new ArrayList<>();
        }
        if (currentPage == 1) {
            if (listAll.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            adapter.setNewData(listAll);
        } else {
            if (listAll.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.addData(listAll);
        }
        // The empty state is judged on the whole merged list, so an empty later page keeps the
        // main view.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    /**
     * A failed first page only ends the spinners; a failed later page rolls currentPage back, so
     * after page 3 fails the next load-more asks for page 3 again. The error state is shown only
     * when nothing has been loaded, so earlier goods stay visible.
     */
    @Override
    public void showBrandGoodListError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    public void showBrandIndexGoodListSuccess(List<BrandIndexResponBean> list) {

    }

    @Override
    public void showBrandIndexGoodListError() {

    }




}

/*
 * Shows the result screen after an exchange order has been paid. It writes a success message using
 * the goods title from the launching intent. Through the injected presenter it then loads a banner
 * and a paged two-column grid of recommended goods. The presenter answers through the show…
 * callbacks, and the two goods callbacks use currentPage to tell a first page from a load-more
 * page, so currentPage must be set before each request. Both buttons share doClick: one closes
 * several earlier screens and goes back, the other opens the order details for the same order id.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.NewAloneOrderPaystatusContract;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.presenter.redenvelopes.NewAloneOrderPaystatusPresenter;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.home.activity.SearchResultActivity;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;
import com.zaltavik.capp.widget.XRecyclerView;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：订单支付状态
 */
public class NewAloneOrderPaystatusActivity extends BaseActivity<NewAloneOrderPaystatusPresenter> implements NewAloneOrderPaystatusContract.View {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;


    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView_recommend)
    XRecyclerView recyclerViewRecommend;


    @BindView(R.id.fix_ad)
    FixedAspectRatioLinerLayout fixAd;
    @BindView(R.id.xbanner)
    XBanner xbanner;

    /**
     * Adapter for the recommended grid. It is created in intRecommendGoodList before any page
     * request, so the result callbacks always have it to fill.
     */
    private RedEnvelopessMallAdapter redEnvelopessMallAdapter;
    /**
     * 1-based index of the last requested recommendation page. It is raised before each load-more
     * request and lowered again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Order id from the launching intent, sent with every recommendation page request.
     */
    private String orderId;

    @Override
    protected void initEventAndData() {
        String title = getIntent().getStringExtra("good_title");
        orderId = getIntent().getStringExtra("order_id");
        mToolbar.setBackground(null);
        // White back icon and title text, paired with the transparent bar set up in
        // initImmersionBar.
        mToolbar.setNavigationIcon(R.mipmap.icon_fan_white_new);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        tvContent.setText("您兑换的" + title + "，已经支付成功！");

        // The grid and adapter must exist before the first page request below can return.
        intRecommendGoodList();


        // Only load-more paging is used, so the refresh-finish calls in showGoodByCategoryId only
        // settle the first-page state.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the result is treated as a later
                // page; for example, after page 1 the first scroll to the end requests page 2.
                currentPage++;
                mPresenter.getGoodByCategoryId(currentPage, orderId);
            }
        });


        // The loading dialog is dismissed in showGoodByCategoryId when goods arrive.
        LoadingDialogUtils.show(mContext);
        mPresenter.getRedOrderBanner();
        // Reset to 1 so the first result replaces the adapter's data instead of being appended.
        currentPage = 1;
        mPresenter.getGoodByCategoryId(currentPage, orderId);
    }

    private void intRecommendGoodList() {
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerViewRecommend.setLayoutManager(mLayoutManager);
        redEnvelopessMallAdapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        redEnvelopessMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedEnvelopesGoodsDetailsBean item = (RedEnvelopesGoodsDetailsBean) adapter.getItem(position);
                // Ignores clicks on positions the adapter has no item for.
                if (item == null) return;
                new StartActivityUtil(mContext, RedEnvelopessGoodsDetailsActivity.class)
                        .putExtra("red_envelopes_goods_id", item.getGoods_id())
                        .startActivity(true);
            }
        });
        redEnvelopessMallAdapter.setHasStableIds(true);
        recyclerViewRecommend.setAdapter(redEnvelopessMallAdapter);
    }


    @OnClick({
            R.id.tv_again, R.id.tv_look_order
    })
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_again:   //继续购物
                try {
                    // Asks App to close the search, search result, order list and goods details
                    // screens, then goes back from this one; any exception is only printed.
                    App.getInstance().finishActivity(SearchActivity.class);
                    App.getInstance().finishActivity(SearchResultActivity.class);
                    App.getInstance().finishActivity(RedEnvelopessOrderListActivity.class);
                    App.getInstance().finishActivity(RedEnvelopessGoodsDetailsActivity.class);
                    onBackPressedSupport();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_look_order:     //查看订单
                try {
                    // Opens the order details with the order id read again from the intent (the
                    // same value as orderId) and a source flag of 2.
                    new StartActivityUtil(mContext, RedEnvelopessOrderDetailsActivity.class)
                            .putExtra("pintuanorder_no", getIntent().getStringExtra("order_id"))
                            .putExtra("pintuanorder_from", 2)
                            .startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar under the status bar with a transparent bar and dark status bar text.
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_alone_order_paystatus;
    }

    @Override
    protected void initInject() {
        // Fills this activity's injected fields from the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    public void showOrderDetail(PintuanOrderDetailsResponBean mPintuanOrderDetailsResponBean) {

    }

    @Override
    public void showOrderDetailError() {
    }

    @Override
    public void showGoodByCategoryId(List<RedEnvelopesGoodsDetailsBean> list) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null result is treated as an empty page, which ends paging below.
        if (list == null) {
            list = new ArrayList<>();
        }
        // First page: fewer than 20 items means no further pages, so load-more is closed; for
        // example, 12 items end paging, while 20 keep load-more active.
        if (currentPage == 1) {
            if (list.size() < 20) {
                //完成刷新并标记没有更多数据
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
            // The first page replaces the grid contents; later pages are appended below.
            redEnvelopessMallAdapter.setNewData(list);
        } else {
            // Later pages use the same threshold; for example, page 3 returning 7 items ends
            // paging, while 20 items leave it open.
            if (list.size() < 20) {
                //完成加载并标记没有更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            redEnvelopessMallAdapter.addData(list);
        }
    }

    @Override
    public void showGoodByCategoryIdError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Undoes the increment made in onLoadMore, so the next scroll asks for the same page
            // again.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showRedOrderBanner(List<IndexRotation> list) {
        try {
            // The banner container is shown only when at least one entry arrives; otherwise it is
            // hidden.
            if (list != null && list.size() > 0) {
                fixAd.setVisibility(View.VISIBLE);
                xbanner.setBannerData(list);
                xbanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Each image is taken from the captured list by position and stretched to
                        // fill its view.
                        ImageView imageView = (ImageView) view;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(mContext).load(list.get(position).getImage_url())
                                .dontAnimate()
                                .into(imageView);
                    }
                });
                //设置点击事件
                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        try {
                            // Passes the clicked entry's target type, address and auth flag to
                            // StringUtil.bannerToMake; exceptions are only printed.
                            IndexRotation mRotation = list.get(position);
                            StringUtil.bannerToMake(mContext,
                                    mRotation.getTarget_type(),
                                    mRotation.getTarget_address(),
                                    mRotation.getIs_auth()
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                fixAd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showRedOrderBannerError() {
        try {
            // On error both the container and the banner itself are hidden.
            fixAd.setVisibility(View.GONE);
            xbanner.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; the refresh layout is configured in initEventAndData.
     */
    @Override
    protected void intSmartRefreshLayout() {
    }
}

/*
 * Shows a paged, pull-to-refresh list of discounted goods in one of two looks, chosen by the
 * "tk_goods_type" intent extra: 5 gives the daily-hot-item title and blue colours, and any other
 * value gives the subsidy title and red colours. Setup asks the presenter for the page header and
 * the first page of goods. The presenter answers through showDailyBotStyle and the
 * showDailyBotStyleGoodList callbacks. Refresh, load-more and the two tab clicks share
 * currentPage, currentPosition and listId, and every list request sends all of them. Tapping a row
 * opens the goods detail screen, and refreshData marks matching rows as viewed.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TrendFanContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.ui.taobao.adapter.DailyExplosionAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * 百亿补贴 每日爆款
 */
public class DailyExplosionActivity extends BaseActivity<TrendFanPresenter> implements TrendFanContract.View {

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
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.layout_top_bg)
    RLinearLayout layoutTopBg;

    /**
     * Page of the latest request; starts at 1, is raised before each load-more and stepped back by
     * one when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Read once from the intent and passed to the adapter and to every presenter call; 5 also
     * picks the blue tab text colour in doClick.
     */
    private int tkType;
    /**
     * Cursor taken from each list response and sent back with the next request; it is null for the
     * very first request.
     */
    private String listId;
    /**
     * Selected tab: 0 for the left one, 1 for the right one; doClick uses it to ignore taps on the
     * tab already shown.
     */
    private int currentPosition;

    private DailyExplosionAdapter adapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_explosion;
    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected void initEventAndData() {
        currentPosition = 0;
        // A missing extra falls back to 5, the daily-hot-item look.
        tkType = getIntent().getIntExtra("tk_goods_type", 5);
        RBaseHelper helper = layoutTopBg.getHelper();
        if (5 == tkType) {
            tvTitle.setText("每日爆款");
            helper.setBackgroundColorNormal(ContextCompat.getColor(mContext, R.color.color_3156ff));
            tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        } else {
            tvTitle.setText("百亿补贴");
            helper.setBackgroundColorNormal(ContextCompat.getColor(mContext, R.color.color_e14b46));
            tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color_e14b46));
        }
        // The adapter must exist before initRefreshLayout, because that method fires the first
        // request, and its callback fills the adapter.
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        viewMain.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        viewMain.setLayoutManager(layoutManager);

        adapter = new DailyExplosionAdapter(R.layout.adapter_daily_explosion_goods, tkType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends the click without opening anything.
                CouponGoodsResponseDetailsBean item = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Passes the whole clicked item to the detail screen under the key
                // coupon_goods_info.
                new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", item)
                        .startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        viewMain.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showDailyBotStyleGoodListError lowers it
                // again if this page fails.
                currentPage++;
                mPresenter.getDailyBotStyleGoodList(currentPage, tkType, currentPosition, listId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data state, so load-more works
                // again after a short last page.
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getDailyBotStyleGoodList(currentPage, tkType, currentPosition, listId);
            }
        });
        // Dismissed in showDailyBotStyleGoodListSuccess.
        LoadingDialogUtils.show(mContext);
        // Header and first page are asked for together, and their answers come back through
        // separate callbacks.
        mPresenter.getDailyBotStyle(tkType);
        currentPage = 1;
        mPresenter.getDailyBotStyleGoodList(currentPage, tkType, currentPosition, listId);
    }

    @OnClick({R.id.tv_left, R.id.layout_pdd})
    public void doClick(View view) {
        // A true result from AntiShake.check drops the tap.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                // Tapping the tab already selected does nothing, so the list is not reloaded.
                if (currentPosition == 0) {
                    return;
                }
                // The selected tab gets the tab background and the mode colour; the other tab
                // loses its background and turns white.
                tvLeft.setBackgroundResource(R.mipmap.icon_100yi_tab);
                viewRight.setBackground(null);
                tvLeft.setTextColor(ContextCompat.getColor(mContext, 5 == tkType ? R.color.color_4378ff : R.color.color_e14b46));
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                currentPosition = 0;
                LoadingDialogUtils.show(mContext);
                // Switching tabs restarts paging at 1 and clears the no-more-data state; listId is
                // kept as it is.
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getDailyBotStyleGoodList(currentPage, tkType, currentPosition, listId);
                break;
            // The right tab's click target is layout_pdd, while its highlight is drawn on
            // viewRight and tvRight.
            case R.id.layout_pdd:
                if (currentPosition == 1) {
                    return;
                }
                viewRight.setBackgroundResource(R.mipmap.icon_100yi_tab);
                tvLeft.setBackground(null);
                tvRight.setTextColor(ContextCompat.getColor(mContext, 5 == tkType ? R.color.color_4378ff : R.color.color_e14b46));
                tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                currentPosition = 1;
                LoadingDialogUtils.show(mContext);
                refreshLayout.resetNoMoreData();
                currentPage = 1;
                mPresenter.getDailyBotStyleGoodList(currentPage, tkType, currentPosition, listId);
                break;
        }
    }

    /**
     * 显示每日爆款页面信息
     */
    @Override
    public void showDailyBotStyle(TaokeListHeadInfoResponBean info) {
        // A null header keeps the default title and colours set in initEventAndData.
        if (info == null) {
            return;
        }
        // Any failure, such as a bg_color that Color.parseColor cannot read, is only logged; the
        // title and image set before the colour stay in place.
        try {
            tvTitle.setText(info.getTitle());
            ivHead.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, info.getCover_img(), ivHead);

            layoutRoot.setBackgroundColor(Color.parseColor(info.getBg_color()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 返回百亿补贴每日爆款的商品列表
     */
    @Override
    public void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean info) {
        // Closes the dialog shown at startup or on a tab switch, whatever the response holds.
        LoadingDialogUtils.dismissDialog_ios();
        // An empty list is used when info is null, so a null response is handled like an empty
        // page.
        List<CouponGoodsResponseDetailsBean> response = new ArrayList<>();
        if (info != null) {
            // Each response replaces listId, which the next request sends back.
            listId = info.getList_id();
            response = info.getList();
        }
        // Page 1 replaces the adapter's data, and later pages are appended.
        if (currentPage == 1) {
            // Fewer than 20 items counts as the last page. With 19 items both refresh and
            // load-more end with no-more-data, so pulling up stops requesting; exactly 20 leaves
            // load-more open.
            if (response.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            adapter.setNewData(response);
        } else {
            if (response.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }

            adapter.addData(response);
        }
    }

    @Override
    public void showDailyBotStyleGoodListError() {
        // A failed page 1 only stops the spinners and keeps the old rows. A failed later page
        // lowers currentPage, so a failed page 3 sets it back to 2 and the next load-more asks for
        // 3 again.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage = currentPage - 1;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新已浏览的商品
     *
     * @param goodsId 商品的ID
     */
    @Override
    public void refreshData(String goodsId) {
        // Any exception while updating rows is logged and the rest of the update is skipped.
        try {
            if (TextUtils.isEmpty(goodsId)) {
                return;
            }
            //刷新已点击的商品
            List<CouponGoodsResponseDetailsBean> list = adapter.getData();
            // Every row with a matching goods_id is marked as browsed and redrawn on its own, so
            // duplicate ids are all updated.
            for (int i = 0; i < list.size(); i++) {
                CouponGoodsResponseDetailsBean bean = list.get(i);
                if (goodsId.equals(bean.getGoods_id())) {
                    bean.setIs_browse(1);
                    adapter.notifyItemChanged(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These TrendFanContract callbacks have empty bodies on this screen.
     */
    @Override
    public void showHotSale(TaokeListHeadInfoResponBean info) {

    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean info) {

    }

    @Override
    public void showHotSaleGoodListError() {

    }


    @Override
    public void showLowPriceIndex(TaokeListHeadInfoResponBean info) {

    }

    @Override
    public void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean info) {

    }

    @Override
    public void showLowPriceGoodIndexError() {

    }

    /**
     * 流量风口
     *
     * @param info 返回信息
     */
    @Override
    public void showTrendFan(TaokeListHeadInfoResponBean info) {

    }

    @Override
    public void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> info) {

    }

    @Override
    public void showTrendFanGoodListError() {

    }

    /**
     * 记录页面的停留时间
     */
    @Override
    protected void onPause() {
        // Stores the moment the screen leaves the foreground, to pair with startTime from
        // onResume.
        super.onPause();
        endTime = TimeUtils.getNowMillisecond();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = TimeUtils.getNowMillisecond();
    }

    /**
     * Millisecond timestamps from TimeUtils.getNowMillisecond; both stay 0 until the first
     * onResume or onPause.
     */
    private long startTime = 0L;
    private long endTime = 0L;
}

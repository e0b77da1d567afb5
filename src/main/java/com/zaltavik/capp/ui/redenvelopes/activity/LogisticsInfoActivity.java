/*
 * Shows the delivery tracking for one order, together with a paged two-column grid of recommended
 * red-envelope mall goods. initEventAndData reads the order id, source and type from the intent,
 * fills the goods header, sets up the grid, and asks the presenter for both the tracking info and
 * page 1 of the goods. Pull-to-refresh repeats both requests, and load-more asks for the next
 * goods page. The presenter answers through showContent or showErrorContent for tracking, and
 * through showGoodByCategoryId or showGoodByCategoryIdError for goods. currentPage is the state
 * those goods callbacks share with the refresh listener.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.LogisticsInfoContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.presenter.mine.LogisticsInfoPresenter;
import com.zaltavik.capp.ui.mine.adapter.LogisticsInfoAdapter;
import com.zaltavik.capp.ui.redenvelopes.adapter.RedEnvelopessMallAdapter;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoActivity extends RootActivity<LogisticsInfoPresenter> implements LogisticsInfoContract.View {

    /**
     * Row holding the tracking number and its copy action; showContent keeps it hidden unless the
     * tracking data carries an express list.
     */
    @BindView(R.id.layout_no)
        LinearLayout layoutNo;
    @BindView(R.id.tv_logistics_name)
        TextView tvLogisticsName;
    @BindView(R.id.view_main)
        RecyclerView recyclerView;//快递信息列表循环
    @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新

    @BindView(R.id.riv_good)
        RoundedImageView rivGood;
        @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_spec)
    TextView tvGoodSpec;
    @BindView(R.id.recyclerView_recommend)
    XRecyclerView recyclerViewRecommend;//猜你喜欢

    /**
     * Source value from the kuaidi_from extra (0 when absent), passed unchanged to every tracking
     * request.
     */
    private int from;

    /**
     * 适配器
     */
    private LogisticsInfoAdapter logisticsInfoAdapter;
    /**
     * Adapter for the recommendation grid, created once in intRecommendGoodList; page 1 replaces
     * its data and later pages append to it. currentPage below is the last goods page requested:
     * load-more raises it before asking, and the error callback undoes that raise.
     */
    private RedEnvelopessMallAdapter redEnvelopessMallAdapter;

    // 页数
    private int currentPage = 1;//page

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected int getTitleIntText() {
        return R.string.logistics_info_title;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Overridden with an empty body; the refresh and load-more listeners are set up in
     * initEventAndData instead.
     */
    @Override
    protected void intSmartRefreshLayout() {
        //默认不需初始化刷新及加载

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Missing extras fall back to 0 for the source and 1 for the type; orderId may be null and
        // is forwarded as is to both presenter calls.
        from = getIntent().getIntExtra("kuaidi_from",0);
        String orderId = getIntent().getStringExtra("order_id");// 订单编号
        int mType = getIntent().getIntExtra("kuaidi_type", 1);

        String goodTitle = getIntent().getStringExtra("good_title");
        String goodImage = getIntent().getStringExtra("good_main_image");
        String goodSpec = getIntent().getStringExtra("good_spec");
        ImageLoader.load(mContext, goodImage, rivGood);
        // Header text falls back to an empty string when the extra is missing or empty.
        tvGoodTitle.setText(TextUtils.isEmpty(goodTitle) ? "" : goodTitle);
        tvGoodSpec.setText(TextUtils.isEmpty(goodSpec) ? "" : goodSpec);

        //上拉加载更多 下拉刷新
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //从第几页开始
                currentPage++;
                // currentPage is raised before the call; if that page fails,
                // showGoodByCategoryIdError lowers it again so the next load-more retries the same
                // page.
                mPresenter.getGoodByCategoryId(currentPage, orderId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data state lets load-more work again after an earlier short
                // page ended it, since the goods list restarts from page 1.
                refreshLayout.resetNoMoreData();
                LoadingDialogUtils.show(mContext);
                //载入中...
                mPresenter.getLogisticsInfo(from, orderId, mType);

                //从第几页开始
                currentPage = 1;
                //刷新
                mPresenter.getGoodByCategoryId(currentPage, orderId);
            }
        });

        //初始化猜你喜欢的列表
        intRecommendGoodList();

        // Both requests start together; showContent and showGoodByCategoryId each dismiss the
        // loading dialog, so it closes when the first of them answers.
        LoadingDialogUtils.show(mContext);
        mPresenter.getLogisticsInfo(from, orderId, mType);

        currentPage = 1;//从第一页开始
        mPresenter.getGoodByCategoryId(currentPage, orderId);
    }


    /**
     * Builds the two-column recommendation grid with nested scrolling turned off; tapping an item
     * whose bean is non-null opens the goods details screen with that item's goods id.
     */
    private void intRecommendGoodList() {
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        GridLayoutManager goodGridLayoutManager = new GridLayoutManager(mContext, 2);//两列
        recyclerViewRecommend.setLayoutManager(goodGridLayoutManager);

        //初始化依赖RecycleView 的Adapter
        redEnvelopessMallAdapter = new RedEnvelopessMallAdapter(R.layout.adapter_water_mall_item);
        //点击 item 中的元素
        redEnvelopessMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedEnvelopesGoodsDetailsBean itemBean = (RedEnvelopesGoodsDetailsBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                //跳转红包商城 商品详情
                new StartActivityUtil(mContext, RedEnvelopessGoodsDetailsActivity.class)
                        .putExtra("red_envelopes_goods_id", itemBean.getGoods_id())
                        .startActivity(true);

            }
        });
        redEnvelopessMallAdapter.setHasStableIds(true);
        recyclerViewRecommend.setAdapter(redEnvelopessMallAdapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.tv_order_no_copy})
    public void doClick(View view) {
        // A click that AntiShake.check reports as a repeat for this view id is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_no_copy://复制
                try {
                    // An empty or unbound tracking-number view shows a toast instead of copying an
                    // empty string.
                    if (tvNo == null || TextUtils.isEmpty(tvNo.getText().toString())) {
                        StyleableToast.makeText(mContext, "快递单号为空", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return;
                    }
                    ClipboardUtils.copyText(tvNo.getText().toString(), "复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the tracking section. layoutNo is hidden first and shown only when the express list is
     * non-null. An empty list shows the empty state and returns before any adapter is built, while
     * a non-empty list gets a fresh LogisticsInfoAdapter in a vertical layout. The final check
     * falls back to the empty state whenever no adapter holds data, for example when data is null
     * on the first call.
     */
    @Override
    public void showContent(LogisticsInfoBean data) {
        LoadingDialogUtils.dismissDialog_ios();
        if (refreshLayout != null)
            refreshLayout.finishRefresh();

        layoutNo.setVisibility(View.GONE);

        if (data != null && data.getExpress() != null) {

            layoutNo.setVisibility(View.VISIBLE);
            tvNo.setText(TextUtils.isEmpty(data.getExpress_no()) ? "" : data.getExpress_no());
            tvLogisticsName.setText(TextUtils.isEmpty(data.getExpress_name())? "" : ("物流公司："+ data.getExpress_name()));

            //物流
            if (data.getExpress() == null || data.getExpress().size() == 0) {
                stateEmpty();
                setNodateMeg();
                return;
            }
            logisticsInfoAdapter = new LogisticsInfoAdapter(R.layout.item_logistics_info, data.getExpress_status());
            // 设置布局管理器
            LinearLayoutManager checkLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            // 设置是否开启自动平滑滚动
            checkLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(checkLayoutManager);

            recyclerView.setAdapter(logisticsInfoAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            logisticsInfoAdapter.setNewData(data.getExpress());
        }
        if (logisticsInfoAdapter != null && logisticsInfoAdapter.getData().size() > 0) {
            stateMain();
        }else{
            stateEmpty();
            setNodateMeg();
        }
    }

    /**
     * A tracking failure ends the refresh, hides the number row and shows the empty state with the
     * no-tracking message.
     */
    @Override
    public void showErrorContent(int errorCode, String msg) {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();

        layoutNo.setVisibility(View.GONE);

        stateEmpty();
        setNodateMeg();
    }

    @Override
    public void showGoodByCategoryId(List<RedEnvelopesGoodsDetailsBean> data) {
        //首先关闭Dialog
        LoadingDialogUtils.dismissDialog_ios();

        // A null page is treated as empty, so below it counts as a short page.
        if (data == null)
            data = new ArrayList<RedEnvelopesGoodsDetailsBean>();

        // 20 is the size a full page is checked against, and fewer items means no more pages. Page
        // 1 with 7 items ends both refresh and load-more with no-more-data, while page 1 with 20
        // items only ends the refresh. Page 3 with 20 items only ends the load-more and is
        // appended.
        if (currentPage == 1) {
            if (data.size() < 20) {//本次加载
                refreshLayout.finishRefreshWithNoMoreData();//加载完成并且没有更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
            redEnvelopessMallAdapter.setNewData(data);
        } else {
            if (data.size() < 20) {//本次加载
                refreshLayout.finishLoadMoreWithNoMoreData();//加载完成并且没有更多数据
            } else {
                refreshLayout.finishLoadMore();
            }
            //设置适配器，携带数据
            redEnvelopessMallAdapter.addData(data);
        }
    }

    /**
     * When page 1 fails, only the refresh ends. When a later page fails, currentPage moves back
     * (for example from 3 to 2), so the next load-more asks for page 3 again.
     */
    @Override
    public void showGoodByCategoryIdError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 提示没有数据（物流）
     */
    public void setNodateMeg() {
        // viewNodata comes from the base class; the message is set only when that view and its
        // tv_no_data child both exist.
        if (viewNodata != null) {
            TextView noData = viewNodata.findViewById(R.id.tv_no_data);
            if (noData != null) {
                noData.setText("暂无物流信息");
            }
        }
    }


}

/*
 * Shows a store's income records month by month in a paged, pull-to-refresh list with a sticky
 * month header. Each load asks the presenter for one page of the selected month. The success
 * callback interleaves month summary headers (type 7) with detail rows (type 8), converts them to
 * sticky entities, and either replaces or appends the adapter data. The refresh, load-more, picker
 * and response paths share the fields currentPage, currentDate and currentD: page 1 resets
 * currentD and replaces the data, while later pages append. Scrolling copies the month and total
 * from the pinned header row into the fixed labels.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mystores.MyStoreDetailsContract;
import com.zaltavik.capp.model.bean.response.MyStoreDetailsBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mystores.MyStoreDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.CustomPickerView;
import com.zaltavik.capp.widget.stickyitemdecoration.OnItemClickListener;
import com.zaltavik.capp.widget.stickyitemdecoration.OnStickyChangeListener;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadEntity;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyItemDecoration;
import com.zaltavik.capp.widget.stickyitemdecoration.StockAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件描述： 我的店铺收益明细页面
 */
public class MyStoreProfitActivity extends BaseActivity<MyStoreDetailsPresenter> implements MyStoreDetailsContract.View {


    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.shc)
    StickyHeadContainer shc;

    /**
     * Holds both header and detail entities; the sticky callback and the empty-state checks read
     * its data.
     */
    private StockAdapter mAdapter;
    /**
     * Created on first use in initSwitchTimePick and reused afterwards, so the same picker and
     * listener serve every later tap.
     */
    private TimePickerView pvCustomTime;
    /**
     * Month sent to the presenter: yyyy-MM of today at start, then the picker's returned string
     * after each confirmed pick.
     */
    private String currentDate;
    /**
     * Holds the month of the last header inserted; cleared on page 1 so the first row of a fresh
     * list always starts a new group, and kept across load-more pages so a month split over two
     * pages gets no second header.
     */
    private String currentD;    // 用于判断是否当前月份的标记
    /**
     * 1-based page number, incremented before a load-more request and stepped back by the error
     * path when that request fails.
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_mystore_profit;
    }


    @Override
    protected String getTitleStrText() {
        return "收益明细";
    }

    /**
     * Left empty; the refresh layout is set up in intList instead.
     */
    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Defaults the list to the current month.
        currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM");
        tvDate.setText(StringUtil.getTrueDate(currentDate));
        intList();
    }


    private void intList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);

        // When the pinned header changes, the row at pos is read as a month summary and its month
        // and total income are copied into the fixed labels; a failed cast or index is only
        // logged.
        shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                try {
                    RedBeanDetailsResponBean bean = (RedBeanDetailsResponBean) mAdapter.getData().get(pos).getData();
                    tvDate.setText(StringUtil.getTrueDate(bean.getYeay_month()));
                    tvIncome.setText("总收益：" + StringUtil.formatNum(bean.getAll_income(), false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the same 7 that getRedBeanMonthInfoByMonth assigns to month header rows, so the two
        // values have to change together.
        final StickyItemDecoration decoration = new StickyItemDecoration(shc, 7);

        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int pos) {
                shc.scrollChild(pos);
                shc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                // The container is hidden only when there is data; with an empty list it stays
                // visible so the zero-income label set by the response handlers remains shown.
                if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                    shc.reset();
                    shc.setVisibility(View.INVISIBLE);
                }
            }
        });
        recyclerView.addItemDecoration(decoration);

        // Starts with no data; tapping any item opens the month picker, the same as tapping the
        // date label.
        mAdapter = new StockAdapter(null, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                initSwitchTimePick();
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                LoadingDialogUtils.show(mContext);
                // The page is bumped before the request; showClaimStoreFundListError undoes it if
                // the request fails.
                currentPage++;
                getClaimStoreFundList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LoadingDialogUtils.show(mContext);
                // Refresh restarts at page 1 and clears the no-more-data state so load-more works
                // again.
                currentPage = 1;
                refreshlayout.resetNoMoreData();
                getClaimStoreFundList();
            }
        });
        // First load of page 1 for the current month, run only after the adapter and listeners
        // exist so the response has a list to fill.
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        getClaimStoreFundList();
    }


    //伪Transparent状态栏样式
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }


    @OnClick({R.id.tv_date})
    public void doClick(View view) {
        // Returns without acting when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_date) {
            initSwitchTimePick();
        }
    }


    /**
     * 初始化时间控件
     */
    private void initSwitchTimePick() {
        // The existing picker is reused instead of being built again.
        if (pvCustomTime != null) {
            pvCustomTime.show();
            return;
        }
        // Only the year and month columns are shown, matching the yyyy-MM month filter.
        boolean[] touTypes = new boolean[]{true, true, false, false, false, false};//年月日时分秒 的显示与否
        CustomPickerView customPickerView = new CustomPickerView();
        pvCustomTime = customPickerView.getMyTimePick(mContext, touTypes, new CustomPickerView.OnOptionsSureListener() {
            @Override
            public void onSureClickCallback(String time, int type) {
                // A confirmed pick switches the month and reloads from page 1, clearing any
                // no-more-data flag left by the previous month.
                currentDate = time;
                tvDate.setText(StringUtil.getTrueDate(currentDate));
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getClaimStoreFundList();
            }

            @Override
            public void onOptionsSureSelect(int options1, int options2, int options3, View v) {

            }

            @Override
            public void onSureOrCancel() {

            }

            @Override
            public void onTimeSureSelect(Date date, View v) {

            }

        });
        pvCustomTime.show();
    }


    /**
     * 获取分润基金列表
     */
    public void getClaimStoreFundList() {
        // Page 1 replaces the adapter contents, so header tracking starts over; otherwise the
        // first row would be compared with the last month of the old list and could lose its
        // header.
        if (currentPage == 1) {
            currentD = "";
        }
        // Sends the page number and the selected month to the presenter.
        mPresenter.getClaimStoreFundListWithout(currentPage, currentDate);
    }


    /**
     * 获取分润基金列表 成功
     */
    @Override
    public void showClaimStoreFundListSuccess(RedBeanDetailsResponBean beans) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            // Rows are built in order: before each detail row whose month differs from currentD,
            // that month's summary header goes first. For example, months A, A, B on page 1 give
            // header A, row, row, header B, row; if page 2 then starts with B, it goes on without
            // a new header.
            List<RedBeanDetailsResponBean> temp = new ArrayList<>();
            if (beans != null) {
                List<RedBeanDetailsResponBean> list = beans.getList();
                if (list != null) {
                    for (RedBeanDetailsResponBean bean : list) {
                        if (currentD != null && currentD.equals(bean.getYeay_month())) {
                            bean.setItemType(8);
                            temp.add(bean);
                        } else {
                            // No header is added when no summary matches the month.
                            RedBeanDetailsResponBean header = getRedBeanMonthInfoByMonth(bean.getYeay_month(), beans.getMonth());
                            if (header != null) {
                                temp.add(header);
                            }
                            bean.setItemType(8);
                            temp.add(bean);
                            currentD = bean.getYeay_month();
                        }
                    }
                }
            }
            // 转换成需要的数据
            List<StickyHeadEntity> stickyList = new ArrayList<>(temp.size());
            // Each entity carries its item type so headers and detail rows stay distinguishable
            // after conversion.
            for (RedBeanDetailsResponBean bean : temp) {
                stickyList.add(new StickyHeadEntity(bean, bean.getItemType()));
            }
            // A page of fewer than 20 entries counts as the last one and disables further
            // load-more. Page 1 also ends the refresh and replaces the data, while later pages
            // append.
            if (currentPage == 1) {
                if (stickyList.size() < 20) {
                    refreshLayout.finishRefreshWithNoMoreData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                mAdapter.setData(stickyList);
            } else {
                if (stickyList.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                mAdapter.addMoreData(stickyList);
            }

            // With nothing to show, the sticky container stays visible with a zero total.
            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                shc.setVisibility(View.VISIBLE);
                tvIncome.setText("总收益：0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while processing is handled like a failed request, including the page
            // rollback.
            showClaimStoreFundListError();
        }
    }


    /**
     * 根据月份生成该月的汇总头部数据
     */
    public RedBeanDetailsResponBean getRedBeanMonthInfoByMonth(String monthDate, List<RedBeanDetailsResponBean.RedBeanMonthInfo> monthInfos) {
        // Without summaries no header can be built, so the month gets none.
        if (monthInfos == null) {
            return null;
        }
        try {
            // Linear search for the first summary whose month equals monthDate. The header is a
            // new bean with that month, the summary's total income and item type 7. An exception,
            // such as from a summary with a null month, is logged and yields null.
            for (RedBeanDetailsResponBean.RedBeanMonthInfo info : monthInfos) {
                if (info.getMonth().equals(monthDate)) {
                    RedBeanDetailsResponBean red = new RedBeanDetailsResponBean();
                    red.setYeay_month(monthDate);
                    red.setAll_income(info.getAll_income());
                    red.setItemType(7);
                    return red;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取分润基金列表  失败
     */
    @Override
    public void showClaimStoreFundListError() {
        try {
            // A failed first page leaves currentPage at 1; a failed later page steps it back so
            // the next load-more asks for the same page again.
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                currentPage--;
                refreshLayout.finishLoadMore();
            }
            // Same empty-state handling as the success path.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                shc.setVisibility(View.VISIBLE);
                tvIncome.setText("总收益：0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Left empty; this screen does not use the store-info callback of the shared contract.
     */
    @Override
    public void showStoreInfo(MyStoreDetailsBean retJson) {

    }


    @Override
    public void refreshData() {
        //无用
    }

}

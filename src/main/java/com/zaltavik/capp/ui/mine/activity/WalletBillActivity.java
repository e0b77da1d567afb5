/*
 * Shows the wallet bill as a paged list grouped by month, with a sticky month header that displays
 * that month's income and expense totals. Every filter change and every pull-to-refresh resets to
 * page 1 and calls the presenter with the current page, type status, date and date type. The
 * presenter answers through showFundList or showFundListError. The row builder in showFundList and
 * getFundsList share currentD, so that a month header is inserted only when the month changes,
 * even across pages.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.WalletBillContract;
import com.zaltavik.capp.model.bean.response.FundRecordResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.WalletBillPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.CustomPickerView;
import com.zaltavik.capp.widget.popup.NewWalletClassifyPopup;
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
 * 标题：账单
 */
public class WalletBillActivity extends RootActivity<WalletBillPresenter> implements WalletBillContract.View {

    @BindView(R.id.view_main)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_classify_main)
    RelativeLayout layoutClassifyMain;
    @BindView(R.id.tv_income)
    TextView tvIncomeExpend;
    @BindView(R.id.shc)
    StickyHeadContainer shc;
    private StockAdapter mAdapter;
    /**
     * One-based page sent to the presenter. Load-more raises it before the request, and
     * showFundListError lowers it again if the request fails.
     */
    private int currentPage = 1;
    /**
     * Type filter chosen in the classify popup. It is sent with every request and handed back to
     * the popup so the current choice is preselected.
     */
    private int currentStatus = 0;
    /**
     * Either "month" or "day", set from the picker's dateType callback and sent together with
     * currentDate.
     */
    private String dateType;
    /**
     * Starts as the current month in "yyyy-MM" form. After that it is whatever string the picker
     * passes to onSureClickCallback.
     */
    private String currentDate;
    private TimePickerView pvCustomTime;
    /**
     * Month of the last header inserted. It is kept between pages so that a month running onto the
     * next page does not get a second header.
     */
    private String currentD;//用来判断是那一个月的 方便月添加标题

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_bill;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected String getTitleStrText() {
        return "账单";
    }

    @Override
    protected void intSmartRefreshLayout() {
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mToolbar.setBackgroundResource(R.color.color_ff9f39);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // The recycler setup must run before getFundsList, because showFundList writes into
        // mAdapter, which is created there.
        initRefreshLayout();
        initRecyleview();
        dateType = "month";
        currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM");

        tvClassify.setText("全部类型");
        tvDate.setText(StringUtil.getTrueDate(currentDate));
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        getFundsList();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载更多
                LoadingDialogUtils.show(mContext);
                // The page is increased before the request, so a failed load-more has to undo it
                // in showFundListError.
                currentPage++;
                getFundsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                // Clears any earlier finishLoadMoreWithNoMoreData state; without this, load-more
                // would stay disabled on the fresh list.
                refreshLayout.resetNoMoreData();
                getFundsList();
            }
        });
    }

    public void getFundsList() {
        // Clearing currentD on the first page makes the first entry of a fresh list always start a
        // new month group.
        if (currentPage == 1) {
            currentD = "";
        }
        mPresenter.getFundList(currentPage, currentStatus, currentDate, dateType);
    }

    private void initRecyleview() {
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);

        // When the sticky container shows the header at the given position, that header's month
        // and totals are copied into tvDate and tvIncomeExpend. If the item is not a
        // RedBeanDetailsResponBean, the exception is printed and the earlier text stays.
        shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                try {
                    RedBeanDetailsResponBean information = (RedBeanDetailsResponBean) mAdapter.getData().get(position).getData();
                    tvDate.setText(StringUtil.getTrueDate(information.getYeay_month()));
                    tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvIncomeExpend.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvIncomeExpend.setText("收入¥" + StringUtil.formatNum(information.getAll_income(),false)
                            + "  支出¥" + StringUtil.formatNum(information.getAll_expend(),false));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The 5 matches the item type that getRedBeanMonthInfoByMonth gives to month header rows.
        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(shc, 5);
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                shc.scrollChild(position);
                shc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                // With an empty list the container is not hidden, so the zero totals set by
                // showFundList or showFundListError stay visible.
                if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                    shc.reset();
                    shc.setVisibility(View.INVISIBLE);
                }
            }
        });
        recyclerview.addItemDecoration(stickyItemDecoration);
        // The adapter starts with no data. Any click the adapter reports on a row opens the date
        // picker.
        mAdapter = new StockAdapter(null, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                initSwitchTimePick();
            }
        });
        recyclerview.setAdapter(mAdapter);
    }


    @OnClick({R.id.layout_classify, R.id.tv_date})
    public void doClick(View v) {
        // A repeated click on the same view is ignored.
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.layout_classify:      //弹出新版分类
                initNewClassify();
                break;
            case R.id.tv_date:
                initSwitchTimePick();
                break;
        }
    }

    /**
     * 弹出新版分类
     */
    private void initNewClassify() {
        // Choosing a type stores its status, shows its name and reloads from page 1 with the
        // no-more-data state cleared.
        NewWalletClassifyPopup mWalletClassifyPopup = new NewWalletClassifyPopup(mContext, new NewWalletClassifyPopup.WalletClassifyClickCallback() {
            @Override
            public void onSureCallback(int clickStatus, String name) {
                currentStatus = clickStatus;
                tvClassify.setText(StringUtil.getNoNullString(name));
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getFundsList();
            }
        });
        mWalletClassifyPopup.setPopupGravity(Gravity.BOTTOM);
        mWalletClassifyPopup.setFlexboxRecycleView(currentStatus);
        mWalletClassifyPopup.showPopupWindow();
    }


    /**
     * 弹出时间选择器
     */
    private void initSwitchTimePick() {
        // The picker is built once and reused on later opens; onDestroy drops the reference.
        if (pvCustomTime != null) {
            pvCustomTime.show();
            return;
        }
        pvCustomTime = new CustomPickerView().getMyTimePick(mContext, new boolean[]{true, true, false, false, false, false}, new CustomPickerView.OnOptionsSureListener() {
            @Override
            public void onOptionsSureSelect(int options1, int options2, int options3, View v) {

            }

            @Override
            public void onTimeSureSelect(Date date, View v) {

            }

            @Override
            public void onSureClickCallback(String currDate, int dateType) {
                // A dateType of 1 means a whole month was picked; any other value is treated as a
                // single day.
                if (dateType == 1) {
                    WalletBillActivity.this.dateType = "month";
                } else {
                    WalletBillActivity.this.dateType = "day";
                }
                currentDate = currDate;
                tvDate.setText(StringUtil.getTrueDate(currentDate));
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getFundsList();
            }

            @Override
            public void onSureOrCancel() {

            }
        });
        pvCustomTime.show();
    }

    /**
     * 获取资金明细列表成功
     */
    @Override
    public void showFundList(FundRecordResponBean responBean) {
        // Closes the loading dialog opened before the request.
        LoadingDialogUtils.dismissDialog_ios();
        //放入适配器
        List<RedBeanDetailsResponBean> fundList = new ArrayList<>();

        if (responBean != null) {
            List<FundRecordResponBean> list = responBean.getList();
            if (list != null) {
                for (FundRecordResponBean bean : list) {
                    // Example: entries from months A, A, B on page 1 (currentD starts empty)
                    // become header A, A1, A2, header B, B1. If page 2 starts with B, no header is
                    // added again.
                    if (currentD != null && currentD.equals(bean.getYeay_month())) {
                        //当前月
                        RedBeanDetailsResponBean redBeanDetailsResponBean = new RedBeanDetailsResponBean();
                        redBeanDetailsResponBean.setItemType(6);
                        redBeanDetailsResponBean.setTitle(bean.getTitle());
                        redBeanDetailsResponBean.setCreated_at(bean.getCreated_at());
                        redBeanDetailsResponBean.setStatus(bean.getFund_status());
                        redBeanDetailsResponBean.setFund_fee(bean.getFund_fee());
                        redBeanDetailsResponBean.setFund_target_type(bean.getFund_target_type());
                        if (bean.getFund_info() != null) {
                            redBeanDetailsResponBean.setDesc(bean.getFund_info().getSubtitle());
                            redBeanDetailsResponBean.setRemake(bean.getFund_info().getRemark());
                        }
                        fundList.add(redBeanDetailsResponBean);
                    } else {
                        // No header is added when the month has no entry in responBean.getMonth().
                        RedBeanDetailsResponBean header = getRedBeanMonthInfoByMonth(bean.getYeay_month(), responBean.getMonth());
                        if (header != null) {
                            fundList.add(header);
                        }

                        RedBeanDetailsResponBean redBeanDetailsResponBean = new RedBeanDetailsResponBean();
                        redBeanDetailsResponBean.setItemType(6);
                        redBeanDetailsResponBean.setTitle(bean.getTitle());
                        redBeanDetailsResponBean.setCreated_at(bean.getCreated_at());
                        redBeanDetailsResponBean.setStatus(bean.getFund_status());
                        redBeanDetailsResponBean.setFund_fee(bean.getFund_fee());
                        redBeanDetailsResponBean.setFund_target_type(bean.getFund_target_type());
                        if (bean.getFund_info() != null) {
                            redBeanDetailsResponBean.setDesc(bean.getFund_info().getSubtitle());
                            redBeanDetailsResponBean.setRemake(bean.getFund_info().getRemark());
                        }
                        fundList.add(redBeanDetailsResponBean);
                        // currentD advances even when no header was found, so later entries of
                        // that month are not checked again.
                        currentD = bean.getYeay_month();
                    }
                }
            }
        }

        // Each row is wrapped with its item type, so the adapter and the sticky decoration can
        // tell headers (5) from entries (6).
        List<StickyHeadEntity> tips = new ArrayList<>(fundList.size());
        for (RedBeanDetailsResponBean bean : fundList) {
            tips.add(new StickyHeadEntity(bean, bean.getItemType()));
        }

        // Page 1 replaces the list and ends both refresh and load-more. Later pages are appended.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            mAdapter.setData(tips);
        } else {
            // Fewer than 20 rows ends paging. Header rows count toward the 20 as well as entries.
            if (tips.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            mAdapter.addMoreData(tips);
        }

        // With no rows at all, the sticky container stays shown with zero totals.
        if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
            shc.setVisibility(View.VISIBLE);
            tvIncomeExpend.setText("收入¥0  支出¥0");
        }
    }

    /**
     * Does a linear search for the first month info whose month equals time and turns it into a
     * header row of item type 5 holding the month and its totals. Returns null when the list is
     * null, when nothing matches, or when an exception such as a null month is raised and caught.
     */
    public RedBeanDetailsResponBean getRedBeanMonthInfoByMonth(String time, List<RedBeanDetailsResponBean.RedBeanMonthInfo> list) {
        RedBeanDetailsResponBean redBeanDetailsResponBean = null;
        try {
            if (list == null)
                return null;
            for (RedBeanDetailsResponBean.RedBeanMonthInfo redBeanMonthInfo : list) {
                if (redBeanMonthInfo.getMonth().equals(time)) {
                    redBeanDetailsResponBean = new RedBeanDetailsResponBean();
                    redBeanDetailsResponBean.setYeay_month(time);
                    redBeanDetailsResponBean.setAll_income(redBeanMonthInfo.getAll_income());
                    redBeanDetailsResponBean.setAll_expend(redBeanMonthInfo.getAll_expend());
                    redBeanDetailsResponBean.setItemType(5);
                    return redBeanDetailsResponBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showFundListError() {
        // A failed first page simply ends the refresh. A failed later page rolls currentPage back
        // so the next load-more asks for the same page again.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            shc.setVisibility(View.VISIBLE);
            tvIncomeExpend.setText("收入¥0  支出¥0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached picker so it is not reused after the activity is gone.
        pvCustomTime = null;
    }
}

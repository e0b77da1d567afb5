/*
 * Shows commission earnings: a summary of balance, amount withdrawn and total income, and a paged
 * list grouped by month under a sticky month header. initEventAndData sets the selected month to
 * the current year and month and prepares the list. It then sets up the refresh layout, which
 * requests page 1, and asks the presenter for the summary. The presenter answers through
 * showNewOtherData, showNewOtherListSuccess and showNewOtherListError. The fields currentPage,
 * currentDate and currentD carry the paging position, the requested month and the month-grouping
 * state between requests. Refresh, load-more and a month chosen in the picker all feed back into
 * getNewOtherList.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.ProfitCenterContract;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.ui.mine.activity.WalletCashActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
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
 * 提成
 */

public class OtherProfitFragment extends BaseFragment<ProfitCenterPresenter> implements ProfitCenterContract.View {
    /**
     * Page number starting at 1. It goes up on load-more, resets to 1 on refresh or a new month,
     * and goes back down when a load-more request fails.
     */
    private int currentPage=1;
    @BindView(R.id.view_main)
    RecyclerView recyclerview;
    @BindView(R.id.tv_my_banlance)
    TextView tvMyBanlance;
    @BindView(R.id.tv_have_withdrawal)
    TextView tvHaveWithdrawal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_all_profit)
    TextView tvAllProfit;
    private StockAdapter mAdapter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.shc)
    StickyHeadContainer shc;
    /**
     * Month of the last data row added to the list, used to decide whether the next row needs a
     * month header. It keeps its value across pages, so a month that continues onto the next page
     * gets no second header.
     */
    private String currentD;
    /**
     * Selected month as a "yyyy-MM" string, sent with every list request.
     */
    private String currentDate;
    /**
     * Created on the first request for the picker and reused after that, so later requests only
     * call show().
     */
    private TimePickerView pvCustomTime;
    private List<RedBeanDetailsResponBean.RedBeanMonthInfo> redBeanMonthInfoList;

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_other;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Month formatted with the pattern "yyyy-MM"; the same form is sent to the presenter and
        // converted for display by StringUtil.getTrueDate.
        currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM");
        tvDate.setText(StringUtil.getTrueDate(currentDate));
        // The list must be set up before initRefreshLayout, which sends the first page request;
        // its success callback writes into mAdapter.
        initRecyleview();
        initRefreshLayout();
        mPresenter.getNewOtherData();
    }

    /**
     * Sends the list request for currentPage and currentDate. Clearing currentD on page 1 makes
     * the first row of a fresh list always get a month header.
     */
    public void getNewOtherList() {
        if (currentPage == 1) {
            currentD = "";
        }
        mPresenter.getNewOtherList(currentPage,currentDate);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage++;
                getNewOtherList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                // Resetting clears the no-more-data state left by an earlier short page, so
                // load-more works again after a refresh.
                refreshLayout.resetNoMoreData();
                getNewOtherList();
            }
        });
        // Initial load of page 1, shown with the loading dialog; refresh and load-more later reuse
        // the same path.
        LoadingDialogUtils.show(activity);
        currentPage=1;
        getNewOtherList();
    }

    private void initRecyleview() {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        // When the sticky header moves to position pos, it shows that row's month and total
        // income. A row of another data type, or a position outside the data, throws inside the
        // try and is only printed, leaving the header text unchanged.
        shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                try {
                    RedBeanDetailsResponBean income = (RedBeanDetailsResponBean) mAdapter.getData().get(pos).getData();
                    tvDate.setText(StringUtil.getTrueDate(income.getYeay_month()));
                    tvIncome.setText("总收入¥"+StringUtil.formatNum(income.getAll_income(),false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 3 matches the item type that getRedBeanMonthInfoByMonth gives to month header rows.
        StickyItemDecoration decoration = new StickyItemDecoration(shc, 3);
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {

            @Override
            public void onScrollable(int pos) {
                shc.scrollChild(pos);
                shc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                // With an empty list the header is left visible, so it keeps showing the zero
                // total set by the success and error callbacks.
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    return;
                }
                shc.reset();
                shc.setVisibility(View.INVISIBLE);
            }
        });
        recyclerview.addItemDecoration(decoration);
        // The adapter starts with no data. Clicking any row opens the month picker, the same as
        // clicking tvDate.
        mAdapter = new StockAdapter(null, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                initSwitchTimePick();
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showProfitCenterInfo(EarningsInfoBean data) {
    }

    @Override
    public void showProfitCenterInfoError() {
    }


    /**
     * Closes the loading dialog and ends the refresh animation.
     */
    @Override
    public void showPtiprofitCenterError() {
        LoadingDialogUtils.dismissDialog_ios();
        refreshLayout.finishRefresh();

    }

    @Override
    public void showPtiprofitCenter(EarningsInfoBean data) {
    }

    @Override
    public void showNewOtherDataError() {

    }
    /**
     * Fills the summary text views; null data leaves the previous text in place.
     */
    @Override
    public void showNewOtherData(EarningsInfoBean data) {
        if (data==null){
            return;
        }
        try {
            tvMyBanlance.setText(StringUtil.getNoNullString(data.getBalance()));
            tvHaveWithdrawal.setText(StringUtil.getNoNullString(data.getHave_withdrawal()));
            tvAllProfit.setText(StringUtil.getNoNullString(data.getAll_income()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Flattens the page into display rows. An entry whose month equals currentD becomes a type-4
     * row. Any other entry is first preceded by a type-3 header built from result.getMonth(), if
     * that month is found there, and then updates currentD. For example, months A, A, B give:
     * header A, A, A, header B, B. If the next page starts with B, no header is added.
     */
    @Override
    public void showNewOtherListSuccess(RedBeanDetailsResponBean result) {
        LoadingDialogUtils.dismissDialog_ios();
        List<RedBeanDetailsResponBean> redBeanDetailsResponBeanList=new ArrayList<>();
        if (result != null ) {
            List<RedBeanDetailsResponBean> topTypeEntityList = result.getList();
            if (topTypeEntityList != null) {
                for (RedBeanDetailsResponBean redBeanDetailsResponBean : topTypeEntityList) {
                    if (currentD != null && (currentD.equals(redBeanDetailsResponBean.getYeay_month()))) {
                        redBeanDetailsResponBean.setItemType(4);
                        redBeanDetailsResponBeanList.add(redBeanDetailsResponBean);
                    } else {
                        RedBeanDetailsResponBean redBeanTitle = getRedBeanMonthInfoByMonth(redBeanDetailsResponBean.getYeay_month(), result.getMonth());
                        if (redBeanTitle != null) {
                            redBeanDetailsResponBeanList.add(redBeanTitle);
                        }
                        redBeanDetailsResponBean.setItemType(4);
                        redBeanDetailsResponBeanList.add(redBeanDetailsResponBean);
                        currentD = redBeanDetailsResponBean.getYeay_month();
                    }
                }
            }
        }

        List<StickyHeadEntity> mStickyHeadEntities = new ArrayList<>(redBeanDetailsResponBeanList.size());
        for (RedBeanDetailsResponBean entity : redBeanDetailsResponBeanList) {
            mStickyHeadEntities.add(new StickyHeadEntity(entity, entity.getItemType()));
        }

        // A page with fewer than 20 rows ends paging. The count includes header rows, so 18
        // entries plus 2 headers make 20 and still allow load-more.
        if (currentPage == 1) {
            if (mStickyHeadEntities.size() < 20) {
            refreshLayout.finishRefreshWithNoMoreData();
            refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                }
            // Page 1 replaces the adapter data; later pages are appended.
            mAdapter.setData(mStickyHeadEntities);
        } else {
            if (mStickyHeadEntities.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                refreshLayout.finishLoadMore();
                }
            mAdapter.addMoreData(mStickyHeadEntities);
            }
        // With no rows at all, the sticky header stays visible and shows a zero total.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            shc.setVisibility(View.VISIBLE);
            tvIncome.setText("总收入¥0");
        }
    }

    //得到x月标题对象
    public RedBeanDetailsResponBean getRedBeanMonthInfoByMonth(String month, List<RedBeanDetailsResponBean.RedBeanMonthInfo> redBeanMonthInfos) {
        if (redBeanMonthInfos == null) {
            return null;
        }
        try {
            for (RedBeanDetailsResponBean.RedBeanMonthInfo redBeanMonthInfo : redBeanMonthInfos) {
                if (redBeanMonthInfo.getMonth().equals(month)) {
                    RedBeanDetailsResponBean redBeanDetailsResponBean = new RedBeanDetailsResponBean();
                    redBeanDetailsResponBean.setYeay_month(month);
                    redBeanDetailsResponBean.setAll_income(redBeanMonthInfo.getAll_income());
                    redBeanDetailsResponBean.setAll_expend(redBeanMonthInfo.getAll_expend());
                    redBeanDetailsResponBean.setItemType(3);
                    return redBeanDetailsResponBean;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showContent(String result) {

    }

    @Override
    public  void showMoreContent(String result) {

    }

    @Override
    public void showNewOtherListError() {
        // Page 1 just stops both animations. Later pages undo the increment made in onLoadMore, so
        // the next load-more retries the same page.
        if (currentPage==1){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        // Same empty-list handling as the success path: the header stays visible with a zero
        // total.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            shc.setVisibility(View.VISIBLE);
            tvIncome.setText("总收入¥0");
        }
    }

    @OnClick({R.id.tv_to_withdrawal, R.id.tv_date})
    public void doClick(View v) {
        // The click is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.tv_to_withdrawal://去提现
                new StartActivityUtil(activity, WalletCashActivity.class).startActivity(true);
                break;
            case R.id.tv_date://时间选择器
                initSwitchTimePick();
                break;
            default:
        }
    }
    /**
     * Reuses the existing picker if one was built; otherwise creates it, with the first two of six
     * flags set, and shows it.
     */
    private void initSwitchTimePick() {
        if (pvCustomTime != null) {
            pvCustomTime.show();
            return;
        }
        pvCustomTime = new CustomPickerView().getMyTimePick(activity, new boolean[]{true, true, false, false, false, false}, new CustomPickerView.OnOptionsSureListener() {
            @Override
            public void onSureOrCancel() {

            }

            @Override
            public void onTimeSureSelect(Date date, View v) {

            }

            @Override
            public void onOptionsSureSelect(int option1, int option2, int option3, View v) {

            }

            // The only callback that acts. It stores the chosen month, updates the date label and
            // reloads from page 1 with no-more-data cleared, so the list is rebuilt for that
            // month.
            @Override
            public void onSureClickCallback(String date, int type) {
                currentDate = date;
                tvDate.setText(StringUtil.getTrueDate(currentDate));
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getNewOtherList();
            }
        });
        pvCustomTime.show();
    }
}

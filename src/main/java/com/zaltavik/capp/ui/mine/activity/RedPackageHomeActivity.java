/*
 * Shows the member's red-envelope balance and a paged ledger of red-envelope records grouped by
 * month, filtered by type, amount range and a month or day. initEventAndData sets the default
 * month filter, asks the presenter for the balance and calls intList, which builds the list, the
 * sticky month header and the refresh listeners, then loads page 1. Every refresh or filter change
 * resets currentPage to 1 and calls getNewRecordRedEnvelopeList. The presenter answers in
 * showNewRecordRedEnvelopeListSuccess or its Error twin, which insert month header rows and end
 * the refresh or load-more state. A task popup records an advert view through the presenter, and
 * addRecordAdvertViewSuccess updates that task locally and posts two bus events.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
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
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedPackageContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.mine.RedPackagePresenter;
import com.zaltavik.capp.ui.redenvelopes.activity.IcanExchangeActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.CustomPickerView;
import com.zaltavik.capp.widget.popup.RedPackageTaskPopup;
import com.zaltavik.capp.widget.popup.SelecteRedPackageTypePopup;
import com.zaltavik.capp.widget.stickyitemdecoration.OnItemClickListener;
import com.zaltavik.capp.widget.stickyitemdecoration.OnStickyChangeListener;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadContainer;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyHeadEntity;
import com.zaltavik.capp.widget.stickyitemdecoration.StickyItemDecoration;
import com.zaltavik.capp.widget.stickyitemdecoration.StockAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedPackageHomeActivity extends BaseActivity<RedPackagePresenter> implements RedPackageContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_package_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void intSmartRefreshLayout() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        mToolbar.setBackgroundResource(R.color.white);
        tvTitle.setText("红包");

        // The default filter is the current month in yyyy-MM form. The picker later switches
        // dateType to "day" when the user picks day mode.
        dateType = "month";
        currentDate = TimeUtils.date2String(TimeUtils.getNowDate(),"yyyy-MM");
        tvDate.setText(StringUtil.getTrueDate(currentDate));

        tvSelectRedPackageType.setText("全部类型");
        // The balance request is separate from the list request; its result arrives in
        // showMemberRedEnvelope.
        mPresenter.getMemberRedEnvelope();

        // intList must run after the filter fields above are set, because it immediately requests
        // page 1 using them.
        intList();
    }

    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_select_red_package_type)
    TextView tvSelectRedPackageType;

    private StockAdapter mAdapter;
    @BindView(R.id.shc)
    StickyHeadContainer shc;

    private void intList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);        //设置滚动方式
        recyclerView.setLayoutManager(manager);
        shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                try {
                    // The cast assumes the entry at pos wraps a RedBeanDetailsResponBean. Any
                    // failure, such as an out-of-range pos, is caught, and the top bar keeps its
                    // previous month and totals.
                    RedBeanDetailsResponBean redBeanDetailsResponBean = (RedBeanDetailsResponBean) mAdapter.getData().get(pos).getData();
                    tvDate.setText(StringUtil.getTrueDate(redBeanDetailsResponBean.getYeay_month()));
                    tvExpenditure.setText("支出 " + StringUtil.formatNum(redBeanDetailsResponBean.getAll_expend(),false));
                    tvIncome.setText("收入 " + StringUtil.formatNum(redBeanDetailsResponBean.getAll_income(),false));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // item type 2 marks the month header rows that stick
        StickyItemDecoration mDecoration = new StickyItemDecoration(shc, 2);
        mDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int pos) {
                shc.scrollChild(pos);
                shc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                // With an empty list the header is left visible, so the zero totals written by the
                // response handlers stay on screen.
                if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                    return;
                }
                shc.reset();
                shc.setVisibility(View.INVISIBLE);
            }
        });
        recyclerView.addItemDecoration(mDecoration);
        // Any item click reopens the month/day picker; the clicked data and position are ignored.
        mAdapter = new StockAdapter(null, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final Object data, int pos) {
                initSwitchTimePick();
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(mContext);
                // The page is advanced before the request. showNewRecordRedEnvelopeListError steps
                // it back if this load fails, so the next load-more retries the same page.
                currentPage++;
                getNewRecordRedEnvelopeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                // resetNoMoreData re-enables load-more after an earlier short page marked the end
                // of the list.
                refreshLayout.resetNoMoreData();
                getNewRecordRedEnvelopeList();
            }
        });
        // Initial load of page 1 with the default filter, once the adapter and listeners are in
        // place.
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        getNewRecordRedEnvelopeList();
    }


    @OnClick({R.id.tv_title_right, R.id.tv_recharge, R.id.tv_how_get, R.id.tv_red_package_task, R.id.layout_select_red_package_type, R.id.tv_huaxia, R.id.tv_date})
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the click, which filters
        // repeated taps.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                //规则说明
                new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://h5.example/rule/redEnvelopes")
                        .putExtra("weburl_title", "规则").startActivity(true);
                break;
            case R.id.tv_recharge:
                //红包充值卡
                new StartActivityUtil(mContext, RedPackageExchangeActivity.class).startActivity(true);
                break;
            case R.id.tv_how_get:
                //如何获得红包
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://h5.example/hongbaoIntroduction").putExtra("weburl_title", "红包攻略").startActivity(true);
                break;
            case R.id.tv_red_package_task:
                //任务模块
                new StartActivityUtil(mContext, IcanExchangeActivity.class).startActivity(true);
                break;
            case R.id.tv_huaxia:
                // The stored login token and the current time in milliseconds are appended as
                // query parameters to the page address.
                String token = App.getAppComponent().preferencesHelper().getToken();
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://h5.example/exchangePropertyRights?" + "token=" + token + "&et=" + TimeUtils.getNowMills())
                        .putExtra("weburl_title", "兑换知识产权").putExtra("web_type", 3).startActivity(true);
                break;
            case R.id.layout_select_red_package_type:
                selecteRedPackageType();
                break;
            case R.id.tv_date:
                initSwitchTimePick();
                break;
        }
    }

    /**
     * This filter state is sent with every list request. currentStatus is also handed back to the
     * type popup, and minRed and maxRed stay null until a type filter is confirmed.
     */
    private int currentStatus = 0;
    private String dateType;
    private String currentDate;
    /**
     * Page numbers are 1-based; 1 means the list is replaced rather than extended.
     */
    private int currentPage = 1;
    private String minRed;
    private String maxRed;
    /**
     * A confirmed filter restarts at page 1 and clears the no-more-data state. No loading dialog is
     * shown here, unlike the refresh and date paths.
     */
    private void selecteRedPackageType() {
        SelecteRedPackageTypePopup selecteRedPackageTypePopup = new SelecteRedPackageTypePopup(mContext, new SelecteRedPackageTypePopup.SelecteRedPackageTypeClickCallback() {
            @Override
            public void onSureCallback(int status, String redPackageType, String min, String max) {
                currentStatus = status;
                tvSelectRedPackageType.setText(redPackageType);
                minRed = min;
                maxRed = max;
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getNewRecordRedEnvelopeList();
            }
        });
        selecteRedPackageTypePopup.setPopupGravity(Gravity.BOTTOM);
        // Passing currentStatus presets the popup with the active type.
        selecteRedPackageTypePopup.setFlexboxRecycleView(currentStatus);
        selecteRedPackageTypePopup.showPopupWindow();
    }

    private void initSwitchTimePick() {
        // The picker is built once and reused, so later calls only show it again with the listener
        // from the first build.
        if (pvCustomTime!=null){
            pvCustomTime.show();
            return;
        }
        // The boolean array turns on only the first two of the six picker columns.
        pvCustomTime = new CustomPickerView().getMyTimePick(mContext, new boolean[]{true, true, false, false, false, false}, new CustomPickerView.OnOptionsSureListener() {
            @Override
            public void onSureClickCallback(String currentDateStr, int currentChooseType) {
                // currentChooseType 1 selects month mode; any other value selects day mode.
                if (currentChooseType == 1){
                    //月
                    dateType = "month";
                }else {
                    //日
                    dateType = "day";
                }
                currentDate = currentDateStr;
                tvDate.setText(StringUtil.getTrueDate(currentDate));
                // Picking a date restarts the list at page 1 and clears the no-more-data state,
                // like a pull-to-refresh.
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                getNewRecordRedEnvelopeList();
            }

            @Override
            public void onOptionsSureSelect(int index1, int index2, int index3, View v) {

            }

            @Override
            public void onTimeSureSelect(Date date, View v) {

            }

            @Override
            public void onSureOrCancel() {

            }
        });
        pvCustomTime.show();
    }

    private TimePickerView pvCustomTime;

    /**
     * Month of the last row added to the list. A row that continues this month gets no new header,
     * even when it starts the next page. Page 1 clears it so the first row of a fresh list always
     * gets a header.
     */
    private String currentD;
    public void getNewRecordRedEnvelopeList() {
        if (currentPage==1){
            currentD = "";
        }
        // minRed and maxRed may still be null here if no type filter was confirmed.
        mPresenter.getNewRecordRedEnvelopeList(currentPage,currentStatus,currentDate,dateType,minRed,maxRed);
    }
    @Override
    public void showRecordRedEnvelopeListSuccess(List<RedBeanDetailsResponBean> data) {
    }

    @Override
    public void showRecordRedEnvelopeListError() {
    }
    private List<RedBeanDetailsResponBean.RedBeanMonthInfo> redBeanMonthInfoList;
    @Override
    public void showNewRecordRedEnvelopeListSuccess(RedBeanDetailsResponBean mData) {
        try {
            // The dialog is dismissed first so it closes even if a later step throws.
            LoadingDialogUtils.dismissDialog_ios();
            List<RedBeanDetailsResponBean> data = new ArrayList<>();
        if (mData!=null){
            List<RedBeanDetailsResponBean> mList = mData.getList();
            if (mList !=null){
                for (RedBeanDetailsResponBean redBeanDetailsResponBean : mList){
                    // item type 1 is a detail row; a month header is added before each new month
                    if (currentD!=null && currentD.equals(redBeanDetailsResponBean.getYeay_month())){
                        redBeanDetailsResponBean.setItemType(1);
                        data.add(redBeanDetailsResponBean);
                        continue;
                    }
                    // The header comes from mData.getMonth(). If that list is null or has no entry
                    // for the month, the row is added without a header.
                    RedBeanDetailsResponBean header = getRedBeanMonthInfoByMonth(redBeanDetailsResponBean.getYeay_month(),mData.getMonth());
                    if (header != null) {
                        data.add(header);
                    }
                    redBeanDetailsResponBean.setItemType(1);
                    data.add(redBeanDetailsResponBean);
                    // currentD changes only when a new month begins, which is what lets the next
                    // page continue the same month without a repeated header.
                    currentD = redBeanDetailsResponBean.getYeay_month();
                }
            }
        }
        // Each entry keeps its item type, 1 for rows and 2 for headers; type 2 is the type the
        // sticky decoration was built with in intList.
        List<StickyHeadEntity> list = new ArrayList<>(data.size());
        for (RedBeanDetailsResponBean item : data) {
            list.add(new StickyHeadEntity(item, item.getItemType()));
        }
        if (currentPage==1){
            // Fewer than 20 entries marks the end. The count includes header rows, so a page of 19
            // records spanning two months gives 21 entries and does not stop paging. Page 1
            // replaces the adapter data, and later pages append to it.
            if (list.size()<20){
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            mAdapter.setData(list);
        }else {
            if (list.size()<20){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
            mAdapter.addMoreData(list);
        }
        // When the list holds nothing at all, the header stays visible and both totals read zero.
        if (mAdapter.getData()==null || mAdapter.getData().size()<=0){
            shc.setVisibility(View.VISIBLE);
            tvExpenditure.setText("支出" + "0");
            tvIncome.setText("收入" + "0");
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns a new header row of item type 2 with the month's totals. It returns null when the
     * list is null or has no matching month. A month entry whose month is null makes equals throw,
     * and the search then ends with null.
     */
    public RedBeanDetailsResponBean getRedBeanMonthInfoByMonth(String month, List<RedBeanDetailsResponBean.RedBeanMonthInfo> redBeanMonthInfoList) {
        if (redBeanMonthInfoList == null) {
            return null;
        }
        try {
            for (RedBeanDetailsResponBean.RedBeanMonthInfo redBeanMonthInfo : redBeanMonthInfoList) {
                if (redBeanMonthInfo.getMonth().equals(month)) {
                    RedBeanDetailsResponBean toMonth = new RedBeanDetailsResponBean();

                    toMonth.setYeay_month(month);
                    toMonth.setAll_income(redBeanMonthInfo.getAll_income());
                    toMonth.setAll_expend(redBeanMonthInfo.getAll_expend());
                    // month header row
                    toMonth.setItemType(2);
                    return toMonth;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void showNewRecordRedEnvelopeListError() {
        try {
            // A failed page 1 only ends both indicators. A failed later page undoes the increment
            // from onLoadMore so the next load-more asks for the same page again.
            if (currentPage==1){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }else {
                currentPage--;
                refreshLayout.finishLoadMore();
            }
            // Same empty-list fallback as the success path: header visible, totals zero.
            if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                shc.setVisibility(View.VISIBLE);
                tvExpenditure.setText("支出" + "0");
                tvIncome.setText("收入" + "0");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showExchangeRedEnvelopeSuccess(NewBaseResponse newBaseResponse) {

    }

    @Override
    public void showMemberRedEnvelope(RedPackageResponBean data) {
        if (data == null){
            return;
        }
        try {
            // The balance text is shown exactly as the response gives it, without number
            // formatting.
            tvRedPackage.setText(data.getRed_envelope());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        // refreshData reloads only the balance; the ledger list is left unchanged.
        try {
            //刷新当前红包余额
            mPresenter.getMemberRedEnvelope();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private RedPackageTaskPopup redPackageTaskPopup;
    @Override
    public void showLockRedTask(RedPackageTaskResponBean redPackageTaskResponBean) {
        // The loading dialog is dismissed before the null checks, so it closes even when no popup
        // is shown.
        LoadingDialogUtils.dismissDialog_ios();
        if (redPackageTaskResponBean == null){
            return;
        }
        if (redPackageTaskResponBean.getList() == null || redPackageTaskResponBean.getList().size() == 0){
            return;
        }
        showRedPackageTaskPopup(redPackageTaskResponBean.getList());
        // The advert id is replaced only when the response carries a non-empty one; otherwise the
        // earlier id is kept. It is read later, when a video task in the popup is clicked.
        if (redPackageTaskResponBean.getAdvert()!=null && !TextUtils.isEmpty(redPackageTaskResponBean.getAdvert().getAndroid_advert_id())){
            androidAdvertId = redPackageTaskResponBean.getAdvert().getAndroid_advert_id();
        }
    }

    private String androidAdvertId;
    private RedPackageTaskResponBean mRedPackageTaskResponBean;
    @Override
    public void addRecordAdvertViewSuccess() {
        try {
            // mRedPackageTaskResponBean is the task last clicked in the popup. Its progress goes
            // up by one, and its status becomes 1 once progress reaches the total; for example,
            // progress 2 of 3 becomes 3 of 3 and is marked 1.
            if (mRedPackageTaskResponBean!=null){
                //本地数据信息改变一下
                mRedPackageTaskResponBean.setProgress_ing(mRedPackageTaskResponBean.getProgress_ing()+1);
                if (mRedPackageTaskResponBean.getProgress_ing()>=mRedPackageTaskResponBean.getProgress_all()){
                    //已完成本次作业---本地做一下假的处理
                    mRedPackageTaskResponBean.setStatus(1);
                }
                if (redPackageTaskPopup!=null){
                    redPackageTaskPopup.resetRedPackageTaskInfo();
                }
            }
            // Both bus events, with codes 2006 and 1007, are posted whether or not a clicked task
            // was tracked.
            RxBus.getDefault().post(new SendEvent<>("", 2006));
            RxBus.getDefault().post(new SendEvent<>("", 1007));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showRedPackageTaskPopup(List<RedPackageTaskResponBean> redPackageTaskResponBeanList) {
        // The popup and its callback are created once; later calls only replace its task list and
        // show it again.
        if (redPackageTaskPopup == null) {
            redPackageTaskPopup = new RedPackageTaskPopup(mContext, new RedPackageTaskPopup.RedPackageTaskPopupCallback() {
                @Override
                public void onVideoCallback(RedPackageTaskResponBean item) {
                    //点击了看视频红包
                    mRedPackageTaskResponBean = item;
                    LoadingDialogUtils.show(mContext);
                    // Uses the advert id stored by showLockRedTask, which may still be null if no
                    // response carried one. The result comes back in addRecordAdvertViewSuccess.
                    mPresenter.addRecordAdvertView(androidAdvertId, "3");
                }
            });
        }
        redPackageTaskPopup.setRedPackageTaskInfo(redPackageTaskResponBeanList);
        redPackageTaskPopup.setPopupGravity(Gravity.BOTTOM);
        redPackageTaskPopup.setPopupFadeEnable(true);
        redPackageTaskPopup.showPopupWindow();
    }
}

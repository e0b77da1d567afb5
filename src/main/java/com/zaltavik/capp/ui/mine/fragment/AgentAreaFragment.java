/*
 * Shows a month-filtered, paged list of earnings records for one request type taken from the
 * fragment arguments. On start it sets the current month as yyyy-MM, shows a loading dialog and
 * asks the presenter for page 1. Load-more asks for the next page, and picking a month in the
 * lazily built picker goes back to page 1. The presenter answers through showAreaAgentList or
 * showAreaAgentListError; these dismiss the dialog, replace or append adapter data depending on
 * currentPage, and switch between the main, empty and error states. currentPage, currentDate and
 * mType are shared by every request.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.mine.AgentAreaContract;
import com.zaltavik.capp.model.bean.response.AgentAreaBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter;
import com.zaltavik.capp.ui.mine.adapter.RedBeanListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.CustomPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 代理收益情况
 */
public class AgentAreaFragment extends RootFragment<AgentAreaPresenter> implements AgentAreaContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.view_main) RecyclerView recyclerView;
    @BindView(R.id.tv_money) TextView tvMoney;
    private RedBeanListAdapter redBeanListAdapter;
    /**
     * Page that the next response belongs to; the result callbacks read it to choose between
     * replacing and appending rows.
     */
    private int currentPage = 1; //初始化的状态
    /**
     * Created on the first date tap and reused after that, so the picker is built only once.
     */
    private TimePickerView pvCustomTime;    //自定义条件
    private String currentDate; //日期筛选
    private int mType;  //请求类型

    public AgentAreaFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agentarea;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData(); //界面的代码块
        // Needs an arguments bundle: getArguments() is null when none was set. A missing key makes
        // getInt return 0.
        mType = getArguments().getInt("agentarea_type");
        intList();
        initRefreshLayout();
        //请求网络
        currentDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM");
        tvDate.setText(currentDate);
        // Each request shows the dialog first, and both result callbacks dismiss it.
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getAreaAgentList(currentPage, currentDate,mType);
    }
    //初始化列表
    private void intList() {
        LinearLayoutManager layoutManage = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManage.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.setNestedScrollingEnabled(false);
        //list数据
        redBeanListAdapter = new RedBeanListAdapter(R.layout.item_new_wallet_bill_list, 8,1);


        recyclerView.setAdapter(redBeanListAdapter);
    }
    //初始化下拉
    private void initRefreshLayout() {
        // Pull-to-refresh is off, so page 1 is only requested here and after a month change.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载下一页
                LoadingDialogUtils.show(activity);
                // Incremented before the request so the response is treated as an appended page;
                // the error callback rolls it back.
                currentPage++;
                mPresenter.getAreaAgentList(currentPage, currentDate,mType);
            }
        });
    }

    @OnClick({R.id.tv_date,R.id.view_triangle})
    public void doClick(View view) {
        // A true result from AntiShake.check drops a repeated tap on the same view.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.view_triangle:    //日期选择
                initSwitchTimePick();
                break;
            default:
        }
    }

    //自定义条件筛选
    private void initSwitchTimePick() {
        // Reuses the existing picker, whose callback already writes currentDate.
        if (pvCustomTime != null) {
            pvCustomTime.show();
        } else {
            //自定义选择
            pvCustomTime = new CustomPickerView().getMyTimePick(context, new boolean[]{true, true, false, false, false, false},
                    new CustomPickerView.OnOptionsSureListener() {
                        @Override
                        public void onOptionsSureSelect(int options1, int option2, int options3, View v) { //条件选择器选择后回调
                        }

                        @Override
                        public void onTimeSureSelect(Date date, View v) {

                        }

                        @Override
                        public void onSureOrCancel() {
                        }

                        // Only this callback acts. The picked time string becomes the new month
                        // filter and restarts paging from page 1.
                        @Override
                        public void onSureClickCallback(String time, int optionWhat) {
                            currentDate = time;
                            tvDate.setText(currentDate);    //显示选择的日期
                            //网络请求
                            LoadingDialogUtils.show(activity);
                            currentPage = 1;
                            // Without this, a no-more-data state from the previous month would
                            // keep load-more blocked for the new month.
                            refreshLayout.resetNoMoreData();
                            mPresenter.getAreaAgentList(currentPage, currentDate,mType);
                        }
                    });
            pvCustomTime.show();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showAreaAgentData(AgentAreaBean bean) {

    }

    @Override
    public void showAreaAgentDataError() {

    }
    @Override
    public void showAreaAgentList(RedBeanDetailsResponBean redBeanDetailsResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        // Starts as an empty list so a null response or null list still replaces the rows on page
        // 1 and appends nothing on later pages.
        List<RedBeanDetailsResponBean> resultsBeans = new ArrayList<>();
        if (redBeanDetailsResponBean != null) {
            //头部展示
            tvMoney.setText("共"+redBeanDetailsResponBean.getAll_money()+"元");
            if (redBeanDetailsResponBean.getList() != null) {
                resultsBeans = redBeanDetailsResponBean.getList();
            }
        }
        // On page 1 the rows are replaced, not appended, so a month change drops the old month's
        // rows.
        if (currentPage == 1) {//首页
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            redBeanListAdapter.setNewData(resultsBeans);
        } else {
            // Fewer than 20 rows is read as the last page. For example, 12 rows ends loading,
            // while exactly 20 lets the user load one more page.
            if (resultsBeans.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            redBeanListAdapter.addData(resultsBeans);
        }
        //空布局处理
        if (redBeanListAdapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showAreaAgentListError() { //异常的显示
        LoadingDialogUtils.dismissDialog_ios();
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Rolls back the increment from onLoadMore so the next load-more asks for the same
            // page again instead of skipping it.
            currentPage--; //避免突然请求不到，下一页加载有数据，但是页码被加载默认了，数据丢失情况
            refreshLayout.finishLoadMore();
        }
        //列表没有数据时才显示错误页
        if (redBeanListAdapter == null || redBeanListAdapter.getData().size() == 0) {
            super.stateError();
        }
    }



}

/*
 * Shows the user's bonus bean balance and a paged list of bonus bean records. initEventAndData
 * fixes mType and detailsType at 1, requests the balance, then intList builds the adapter and
 * loads page 1. Pull-to-refresh and load-more both call mPresenter.getData with the shared
 * currentPage and cursorId. The presenter answers through showContent, showContentError and
 * showBonusBeanDetail, which settle the refresh indicators and pick the main, empty or error
 * state.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.ui.home.activity.RuleActivity;
import com.zaltavik.capp.ui.mine.adapter.RedBeanListAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class NewRedBeanHomeActivity extends RootActivity<RedBeanHomePresenter> implements RedBeanHomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_my_red_bean)
    TextView tvMyRedBean;

    /**
     * Page of the last list request. showContent reads it to choose between replacing and
     * appending the adapter data, and showContentError reads it to choose whether to roll back a
     * page.
     */
    private int currentPage = 1;
    private int mType;
    /**
     * Both detailsType and mType are set to 1 in initEventAndData before intList runs. They are
     * passed unchanged to the adapter constructor and to every getData call.
     */
    private int detailsType = 1;//详情类型
    /**
     * Sent with each getData call and reset to 0 only on pull-to-refresh.
     */
    private int cursorId = 0;
    private RedBeanListAdapter redBeanListAdapter;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The two type fields must be assigned before intList, because the adapter reads them once
     * when it is constructed. The balance request runs alongside the list request and is answered
     * separately through showBonusBeanDetail.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mType = 1;
        detailsType = 1;
        tvTitle.setText(getString(R.string.pintuan_order_fhd));
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);
        mPresenter.getBonusBeanDetail();
        intList();
    }

    /**
     * Sets up a vertical list, wires the refresh and load-more listener, and then starts the first
     * page request. showContent or showContentError closes the loading dialog that this method
     * opens.
     */
    private void intList() {
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器
        redBeanListAdapter = new RedBeanListAdapter(R.layout.item_new_wallet_bill_list, detailsType, mType);
        recyclerView.setAdapter(redBeanListAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(NewRedBeanHomeActivity.this.mContext);
                // The page number goes up before the request is sent. If that request fails,
                // showContentError lowers it again so the same page is asked for next time.
                currentPage++;
                mPresenter.getData(mType, currentPage, cursorId, detailsType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(NewRedBeanHomeActivity.this.mContext);
                currentPage = 1;
                // A refresh starts again from page 1 with cursor 0. resetNoMoreData lets load-more
                // work again after an earlier short page marked the list as finished.
                cursorId = 0;
                refreshLayout.resetNoMoreData();
                mPresenter.getData(mType, currentPage, cursorId, detailsType);
            }
        });
        LoadingDialogUtils.show(mContext);
        // Initial load, the same as a refresh, except that cursorId keeps its starting value of 0.
        currentPage = 1;
        mPresenter.getData(mType, currentPage, cursorId, detailsType);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Handles both bound buttons. AntiShake.check drops a click when the same view id was clicked
     * too recently.
     */
    @OnClick({
            R.id.tv_title_right,
            R.id.tv_increase_red_bean})
    public void doClick(View view) {
        //过滤频繁点击
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Opens the bonus bean rules in the in-app web view, using a fixed URL and the
                // title "规则".
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/rule/redBean")
                        .putExtra("weburl_title", "规则")
                        .startActivity(true);

                break;
            case R.id.tv_increase_red_bean:
                // Opens the increase screen with water_redbean_type 1. The dividend rights
                // screen's conversion button passes the same value.
                new StartActivityUtil(mContext, WaterAndRedbeanIncreaseActivity.class)
                        .putExtra("water_redbean_type", 1)
                        .startActivity(true);
                break;
            default:
                break;
        }
    }


    /**
     * 显示规则
     */
    @Override
    public void showPtiguize(RuleBean ruleBean) {
        // Closes the loading dialog before anything else, so it is dismissed even for a null
        // result. A null rule shows a "no data" toast; otherwise the content list is joined into
        // one string and handed to RuleActivity.
        LoadingDialogUtils.dismissDialog_ios();
        if (ruleBean == null) {
            StyleableToast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        new StartActivityUtil(mContext, RuleActivity.class)
                .putExtra("rule_title", ruleBean.getTitle())
                .putExtra("rule_content", StringUtil.getStringByStringList(ruleBean.getContent()))
                .startActivity(true);
    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean detailsResponBean) {
        if (detailsResponBean == null) {
            return;
        }
        // A null or empty balance string is shown as blank text.
        tvMyRedBean.setText(TextUtils.isEmpty(detailsResponBean.getBonus_bean()) ? "" : detailsResponBean.getBonus_bean());
    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> redBeanDetailsResponBeans) {
        // A null list is treated as empty, so an empty page reaches the same size checks.
        LoadingDialogUtils.dismissDialog_ios();
        if (redBeanDetailsResponBeans == null) {
            redBeanDetailsResponBeans = new ArrayList<>();
        }
        // A page of fewer than 20 items is taken as the last one. If page 1 returns 12 items, both
        // indicators finish with no more data and load-more stops. If it returns 20, they finish
        // normally and load-more stays available. A later page of 7 is appended and marks the end
        // of the list.
        if (currentPage == 1) {
            if (redBeanDetailsResponBeans.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();//结束刷新并标记没有更多数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            //重设适配器数据
            redBeanListAdapter.setNewData(redBeanDetailsResponBeans);
        } else {
            if (redBeanDetailsResponBeans.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();//标记没有更多数据
            } else {
                refreshLayout.finishLoadMore();
            }
            // 更新数据
            redBeanListAdapter.addData(redBeanDetailsResponBeans);
        }
        // The main or empty state depends on the adapter's total item count, not on the size of
        // this page, so an empty later page still leaves the list showing.
        if (redBeanListAdapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showContentError() {
        // A failed first page only stops the indicators. A failed later page also undoes the
        // increment made in onLoadMore. For example, if page 3 fails, currentPage goes back to 2
        // and the next load-more asks for page 3 again. The error view appears only when nothing
        // is listed yet.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if (redBeanListAdapter.getData().size() == 0) {
            super.stateError();
        }
    }


    /**
     * Reloads only the balance; the list is left as it is.
     */
    @Override
    public void refreshData() {
        mPresenter.getBonusBeanDetail();
    }


    @Override
    public void ptiredeanProportion(BaseResponse redeanProportionBean) {

    }

    @Override
    public void increaseSuccess() {

    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean stockDetail) {

    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean stockInfo) {

    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean openGroupInfoResponBean) {

    }

    @Override
    public void showIntegralOutSuccess() {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> list) {

    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean waterDetailsResponBean) {

    }

    @Override
    protected int getLayout() {
        // Layout that must contain every view id bound by the generated binding class.
        return R.layout.activity_new_red_bean_home;
    }

    @Override
    protected void intSmartRefreshLayout() {

    }
}

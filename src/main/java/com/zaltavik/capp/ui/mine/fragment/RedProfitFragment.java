/*
 * Loads "red" profit data through the presenter when it starts and on pull-to-refresh.
 * showPtiprofitCenter fills the header text and rebuilds four RedProfitDetailsFragment pages in a
 * ViewPager tied to the tab layout, one per title. Two clickable views either post an RxBus event
 * and close every activity but MainActivity, or open RedPackageHomeActivity. Most contract
 * callbacks are empty.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.ProfitCenterContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class RedProfitFragment extends BaseFragment<ProfitCenterPresenter> implements ProfitCenterContract.View {

    @BindView(R.id.tv_my_red_package)
    TextView tvMyRedPackage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    /**
     * The order matters: initFragment maps indices 0 to 3 to today, yesterday, month and
     * last-month data.
     */
    private String[] list_Title = {"今日收益", "昨日收益", "本月收益", "上月收益"};
    /**
     * Both lists are rebuilt on each successful load.
     */
    private List<Fragment> fragmentList;
    private List<String> strList;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();

        // The dialog is dismissed by showPtiprofitCenter or by showPtiprofitCenterError.
        LoadingDialogUtils.show(activity);
        mPresenter.getPtiprofitCenter("red");
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is offered; there is no paging here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh shows no dialog, and both result callbacks end the refresh indicator.
                mPresenter.getPtiprofitCenter("red");
            }
        });
    }

    private void initFragment(EarningsInfoBean data) {
        try {
            // A value of 2 later selects the third page, and any other value, including a missing
            // key (0), selects the first.
            int type = getArguments().getInt("profit_date");
            fragmentList = new ArrayList<>();
            strList = new ArrayList<>();
            for (int i = 0; i < list_Title.length; i++) {
                strList.add(list_Title[i]);
                RedProfitDetailsFragment fragment = new RedProfitDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("profit_type", i);
                // This default is always replaced, because each i from 0 to 3 matches one branch
                // below.
                EarningsInfoBean bean = data.getToday();
                if (i == 0) {
                    bean = data.getToday();
                } else if (i == 1) {
                    bean = data.getYesterday();
                } else if (i == 2) {
                    bean = data.getMonth();
                } else if (i == 3) {
                    bean = data.getLast_month();
                }
                bundle.putSerializable("profit_data", bean);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }

            // A new adapter replaces the old pages on every load and uses the child fragment
            // manager, so the pages belong to this fragment.
            viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), ViewPager.SCROLL_STATE_IDLE, fragmentList, strList));
            xtabLayout.setupWithViewPager(viewpage);
            // For example, profit_date 2 opens the month page; 1 or 3 open the first page.
            viewpage.setCurrentItem(type == 2 ? 2 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_exchange_goods, R.id.tv_js_info})
    public void doClick(View view) {
        // When AntiShake.check returns true for this id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exchange_goods:
                // The event code 2011 is posted with empty text before the other activities are
                // closed.
                RxBus.getDefault().post(new SendEvent("", 2011));

                //关闭其他页面只留主页
                App.getInstance().finishActivityNoIncloud(MainActivity.class);
                break;

            case R.id.tv_js_info:
                new StartActivityUtil(activity, RedPackageHomeActivity.class).startActivity(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_profit;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showProfitCenterInfo(EarningsInfoBean data) {

    }

    @Override
    public void showProfitCenterInfoError() {

    }

    @Override
    public void showNewOtherListSuccess(RedBeanDetailsResponBean bean) {

    }

    @Override
    public void showNewOtherListError() {

    }

    @Override
    public void showNewOtherData(EarningsInfoBean data) {

    }

    @Override
    public void showNewOtherDataError() {

    }

    @Override
    public void showPtiprofitCenter(EarningsInfoBean data) {
        // The indicators stop before the null check, so a null response still ends the loading.
        LoadingDialogUtils.dismissDialog_ios();
        refreshLayout.finishRefresh();

        if (data == null) {
            return;
        }

        try {
            tvMyRedPackage.setText(data.getRed_envelope());

            // The header is set first. An exception inside initFragment is caught there, so the
            // header text stays.
            initFragment(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showPtiprofitCenterError() {
        LoadingDialogUtils.dismissDialog_ios();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showContent(String message) {

    }

    @Override
    public void showMoreContent(String message) {

    }
}

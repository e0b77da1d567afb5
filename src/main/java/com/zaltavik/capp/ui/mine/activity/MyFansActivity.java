/*
 * Shows the team summary and four fan lists as pages of a ViewPager, plus shortcuts to fan search
 * and to the four report tabs. The activity owns the only refresh layout. A pull reloads the
 * summary (getMyteamInfo, answered in showMyteamInfo) and the visible fragment, while load-more
 * goes to the visible fragment alone. Fragments are found by pager position in fragmentList, so
 * that list and listTitle must keep the same order. The other view callbacks have empty bodies
 * here, because this screen only uses the summary.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.MyFansFragment;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * My fans: team summary from getMyteamInfo, one MyFansFragment per list type ("my_fans" 0-3) and
 * the report entries (types 4-7, MyFansReportActivity). The refresh layout belongs to this screen:
 * pulls go to the current page, which finishes them through getRefreshLayout().
 */
public class MyFansActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View, View.OnClickListener {

    /**
     * The position of each title is passed to its fragment as "my_fans", so reordering this array
     * changes which list each tab loads.
     */
    private String[] listTitle = {"全部", "直推", "普通会员", "e网导购"};

    private SmartRefreshLayout refreshLayout;
    private ViewPager viewpage;
    private TextView tvFansCount;
    private TextView tvTodayZt;
    private TextView tvMonthZt;
    /**
     * Same order as the tabs; currentFragment indexes it by the pager's current item.
     */
    private List<Fragment> fragmentList;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "我的粉丝";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        refreshLayout = findViewById(R.id.refreshLayout);
        viewpage = findViewById(R.id.viewpage);
        tvFansCount = findViewById(R.id.tv_fans_count);
        tvTodayZt = findViewById(R.id.tv_today_zt);
        tvMonthZt = findViewById(R.id.tv_month_zt);
        // Every id here is routed to onClick, so each one needs a case there to do anything.
        int[] clickIds = {R.id.tv_title_right, R.id.tv_today_add, R.id.tv_today_active, R.id.tv_today_order, R.id.tv_ls_member};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }

        fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < listTitle.length; i++) {
            strList.add(listTitle[i]);
            MyFansFragment fragment = new MyFansFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("my_fans", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // The strList titles label the tabs once xtabLayout is bound to the pager on the next
        // lines.
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        XTabLayout xtabLayout = findViewById(R.id.xtabLayout);
        xtabLayout.setupWithViewPager(viewpage);
        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The no-more-data state belonged to the page left behind.
                refreshLayout.resetNoMoreData();
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the no-more-data state first, so a tab that had reached its end can page
                // again after the refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getMyteamInfo();
                // The summary and the visible list reload independently; the fragment has to
                // finish the pull on the shared layout, or the refresh indicator stays open.
                currentFragment().onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Only the visible page fetches more; the other tabs keep their own loaded data.
                currentFragment().onLoadMore();
            }
        });

        mPresenter.getMyteamInfo();
    }

    /**
     * The cast holds because every element added to fragmentList is a MyFansFragment; the pager's
     * current item is the index.
     */
    private MyFansFragment currentFragment() {
        return (MyFansFragment) fragmentList.get(viewpage.getCurrentItem());
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                new StartActivityUtil(mContext, MyFansSearchActivity.class).startActivity(true);
                break;
            case R.id.tv_today_add:
                // MyFansReportActivity subtracts 4 from the type to pick its tab, so 4 opens the
                // first report tab and 7 opens the last.
                openReport(4);
                break;
            case R.id.tv_today_active:
                openReport(5);
                break;
            case R.id.tv_today_order:
                openReport(6);
                break;
            case R.id.tv_ls_member:
                openReport(7);
                break;
            default:
                break;
        }
    }

    private void openReport(int type) {
        new StartActivityUtil(mContext, MyFansReportActivity.class).putExtra("my_fans", type).startActivity(true);
    }

    /**
     * Event 2007: the team changed elsewhere.
     */
    @Override
    public void refreshData() {
        // Reloads the summary and only the visible list; tabs that are not shown keep what they
        // already loaded.
        mPresenter.getMyteamInfo();
        currentFragment().onRefresh();
    }

    @Override
    public void showMyteamInfo(TeamInfoResponBean data) {
        // A null answer leaves the figures already on screen unchanged.
        if (data == null) {
            return;
        }
        tvFansCount.setText(StringUtil.getNoNullString(data.getData1()));
        tvTodayZt.setText(StringUtil.getNoNullString(data.getToday_zt()));
        tvMonthZt.setText(StringUtil.getNoNullString(data.getMonth_zt()));
    }

    /**
     * Nothing is shown on a summary error; the figures stay as they were.
     */
    @Override
    public void showMyteamInfoError() {
    }

    @Override
    public void showFansReportSuccess(List<TeamInfoResponBean> mFansReportResponBean) {
    }

    @Override
    public void showFansReportError() {
    }

    @Override
    public void showMyteamList(TeamInfoResponBean mTeamInfoResponBean) {
    }

    @Override
    public void showMyteamListError() {
    }

    @Override
    public void showEditFansRemarkSuccess(int position, String fansRemark) {
    }

    @Override
    public void showFansInfo(TeamInfoResponBean mTeamInfoResponBean) {
    }
}

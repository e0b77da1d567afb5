/*
 * Builds four report tabs and opens the one requested by the caller. Each MyFansReportFragment
 * receives its report type as "my_fans", counted up from FIRST_TYPE, and loads its own data. The
 * activity only maps the incoming "my_fans" extra to a pager index, so its own view callbacks have
 * empty bodies.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.MyFansReportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans reports: one MyFansReportFragment per report type ("my_fans" 4 today's new, 5 active today,
 * 6 ordered today, 7 lost); the "my_fans" extra picks the tab shown first.
 */
public class MyFansReportActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View {

    /**
     * Type of the first tab; tab i carries type FIRST_TYPE + i, so the four tabs are types 4 to 7
     * in listTitle order.
     */
    private static final int FIRST_TYPE = 4;
    private String[] listTitle = {"今日新增", "今日活跃", "今日出单", "流失会员"};

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans_report;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "粉丝报表";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < listTitle.length; i++) {
            strList.add(listTitle[i]);
            MyFansReportFragment fragment = new MyFansReportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("my_fans", FIRST_TYPE + i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager viewpage = findViewById(R.id.viewpage);
        XTabLayout xtabLayout = findViewById(R.id.xtabLayout);
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        xtabLayout.setupWithViewPager(viewpage);
        // Example: extra 6 gives index 2, the third tab; a missing extra defaults to 4, giving
        // index 0. Index 0 is skipped because the pager already starts there, and values outside 4
        // to 7 (3, 8) leave the first tab shown.
        int index = getIntent().getIntExtra("my_fans", FIRST_TYPE) - FIRST_TYPE;
        if (index > 0 && index < listTitle.length) {
            viewpage.setCurrentItem(index);
        }
    }

    @Override
    public void refreshData() {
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
    public void showMyteamInfo(TeamInfoResponBean mTeamInfoResponBean) {
    }

    @Override
    public void showMyteamInfoError() {
    }

    @Override
    public void showEditFansRemarkSuccess(int position, String fansRemark) {
    }

    @Override
    public void showFansInfo(TeamInfoResponBean mTeamInfoResponBean) {
    }
}

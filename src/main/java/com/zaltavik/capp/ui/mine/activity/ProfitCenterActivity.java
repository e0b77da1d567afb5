/*
 * Builds a two-page pager with a RedProfitFragment and an OtherProfitFragment, titled from
 * listTitle and linked to an XTabLayout. The red-envelope page receives the "profit_date" int
 * extra as a fragment argument. "profit_type" picks the first page shown. The presenter is
 * injected, but none of the ProfitCenterContract.View callbacks do anything here.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.ProfitCenterContract;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.ProfitCenterPresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.OtherProfitFragment;
import com.zaltavik.capp.ui.mine.fragment.RedProfitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Profit center: a red-envelope earnings tab (RedProfitFragment, given the "profit_date" extra)
 * and a commission tab (OtherProfitFragment). The extra "profit_type" 1 opens the commission tab.
 * The pages load their own data.
 */
public class ProfitCenterActivity extends BaseActivity<ProfitCenterPresenter> implements ProfitCenterContract.View {

    /**
     * Tab titles in page order; index 0 labels RedProfitFragment and index 1 labels
     * OtherProfitFragment, matching the order the fragments are added.
     */
    private String[] listTitle = {"红包收益", "提成收益"};

    @Override
    protected int getLayout() {
        return R.layout.activity_profit_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "收益中心";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        XTabLayout xtabLayout = findViewById(R.id.xtabLayout);
        ViewPager viewpage = findViewById(R.id.viewpage);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        RedProfitFragment redProfitFragment = new RedProfitFragment();
        Bundle bundle = new Bundle();
        // Forwarded under the same key so the red-envelope page gets it as an argument; a missing
        // extra becomes 0.
        bundle.putInt("profit_date", getIntent().getIntExtra("profit_date", 0));
        redProfitFragment.setArguments(bundle);
        fragmentList.add(redProfitFragment);
        fragmentList.add(new OtherProfitFragment());
        // Copies the titles into a List so the adapter receives titles and fragments as two
        // parallel lists of two entries each.
        for (String title : listTitle) {
            strList.add(title);
        }
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        // Links the tabs to the pager so selecting a tab moves the page and swiping moves the tab.
        xtabLayout.setupWithViewPager(viewpage);
        // Only the value 1 opens the commission page; any other value, or no extra, stays on page
        // 0. Example: profit_type 2 gives page 0.
        viewpage.setCurrentItem(getIntent().getIntExtra("profit_type", 0) == 1 ? 1 : 0);
    }

    /**
     * These contract callbacks are not used on this screen; each is empty.
     */
    @Override
    public void showPtiprofitCenter(EarningsInfoBean data) {
    }

    @Override
    public void showPtiprofitCenterError() {
    }

    @Override
    public void showProfitCenterInfo(EarningsInfoBean data) {
    }

    @Override
    public void showProfitCenterInfoError() {
    }

    @Override
    public void showNewOtherData(EarningsInfoBean data) {
    }

    @Override
    public void showNewOtherDataError() {
    }

    @Override
    public void showNewOtherListSuccess(RedBeanDetailsResponBean bean) {
    }

    @Override
    public void showNewOtherListError() {
    }

    @Override
    public void showContent(String message) {
    }

    @Override
    public void showMoreContent(String message) {
    }
}

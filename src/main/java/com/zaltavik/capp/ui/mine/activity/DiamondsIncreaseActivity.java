/*
 * Builds two DiamondsIncreaseFragment pages, give and transfer out, in a tabbed ViewPager, and
 * gives each the balance and worth from the launching intent. Once the pager has run its layout
 * pass, it asks WaterIncreasePresenter for the service fee config. showConfigIntegralServiceFee
 * then hands the give rate to the first page and the out rate to the second.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.WaterIncreaseContract;
import com.zaltavik.capp.model.bean.response.ConfigIntegralResponBean;
import com.zaltavik.capp.presenter.mine.WaterIncreasePresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.DiamondsIncreaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Diamond give / transfer out: one DiamondsIncreaseFragment per way ("water_increase_type" 0 give,
 * 1 transfer out) with the balance and worth passed in ("water_number", "current_integral_worth");
 * the fee rates come from configIntegralServiceFee.
 */
public class DiamondsIncreaseActivity extends BaseActivity<WaterIncreasePresenter> implements WaterIncreaseContract.View {

    /**
     * The index of each title is also that fragment's "water_increase_type", so "转赠" is 0 and "转出"
     * is 1.
     */
    private String[] listTitle = {"转赠", "转出"};
    /**
     * Kept so the fee callback can reach each page by that same index.
     */
    private List<Fragment> fragmentList;

    @Override
    protected int getLayout() {
        return R.layout.activity_diamonds_increase;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "钻石转赠";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < listTitle.length; i++) {
            strList.add(listTitle[i]);
            DiamondsIncreaseFragment fragment = new DiamondsIncreaseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("water_increase_type", i);
            // Both pages get the same two strings from the intent; a missing extra gives null in
            // both.
            bundle.putString("water_number", getIntent().getStringExtra("water_number"));
            bundle.putString("current_integral_worth", getIntent().getStringExtra("current_integral_worth"));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager viewpage = findViewById(R.id.viewpage);
        XTabLayout xtabLayout = findViewById(R.id.xtabLayout);
        // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        // setupWithViewPager takes the tab labels from the adapter's page titles.
        xtabLayout.setupWithViewPager(viewpage);

        // The rates go into the pages' views, so they are asked for once the pager has made its pages.
        viewpage.post(() -> mPresenter.configIntegralServiceFee());
    }

    @Override
    public void showConfigIntegralServiceFee(ConfigIntegralResponBean configIntegralResponBean) {
        // Without a config no rate is passed to either page.
        if (configIntegralResponBean == null) {
            return;
        }
        ((DiamondsIncreaseFragment) fragmentList.get(0)).setGiveServiceFeeRate(configIntegralResponBean.getIntegral_give_rate());
        ((DiamondsIncreaseFragment) fragmentList.get(1)).setOutServiceFeeRate(configIntegralResponBean.getIntegral_out_rate());
    }
}

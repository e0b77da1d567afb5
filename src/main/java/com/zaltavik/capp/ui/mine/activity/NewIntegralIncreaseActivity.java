/*
 * Hosts two tabs for moving integral, one to give it and one to transfer it out, each a
 * NewIntegralIncreaseFragment. Each fragment receives its tab position as "water_increase_type",
 * the shared balance and the fee rate for its own way. All values come straight from the launching
 * intent, so the caller must supply both rate extras.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.NewIntegralIncreaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Integral give / transfer out: one NewIntegralIncreaseFragment per way, given the balance
 * ("water_number") and that way's fee rate ("WATER_DROP_GIVE_RATE" / "WATER_DROP_OUT_RATE").
 */
public class NewIntegralIncreaseActivity extends SimpleActivity {

    /**
     * The order here must match the rates array: position 0 gets the give rate and position 1 the
     * out rate.
     */
    private String[] listTitle = {"转赠", "转出"};

    @Override
    protected int getLayout() {
        return R.layout.activity_new_integral_increase;
    }

    @Override
    protected String getTitleStrText() {
        return "积分转赠";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Indexed in step with listTitle; a missing extra is passed on as null.
        String[] rates = {getIntent().getStringExtra("WATER_DROP_GIVE_RATE"), getIntent().getStringExtra("WATER_DROP_OUT_RATE")};
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < listTitle.length; i++) {
            strList.add(listTitle[i]);
            NewIntegralIncreaseFragment fragment = new NewIntegralIncreaseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("water_increase_type", i);
            // Both tabs get the same balance string from the intent.
            bundle.putString("water_number", getIntent().getStringExtra("water_number"));
            bundle.putString("water_drop_rate", rates[i]);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager viewpage = findViewById(R.id.viewpage);
        XTabLayout xtabLayout = findViewById(R.id.xtabLayout);
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        xtabLayout.setupWithViewPager(viewpage);
    }
}

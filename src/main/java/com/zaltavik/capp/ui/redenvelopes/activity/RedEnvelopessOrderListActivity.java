/*
 * Shows red-envelope orders in four swipeable tabs. initFragment builds one list fragment per
 * title, passing each its tab index as "red_envelopes_type". It hands the fragments to a pager
 * adapter, links the tab strip to the pager, and gives each tab a custom view. Tab styling is done
 * by hand: the first tab is styled selected up front, and a listener restyles tabs as the
 * selection moves. The "ORDER_TYPE" extra picks the starting tab, and setViewpageCurrentItem lets
 * other code switch tabs later.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEnvelopessOrderListFragment;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopessOrderListActivity extends SimpleActivity {
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;

    private List<Fragment> fragmentList;
    private List<String> strList;
    /**
     * Array order fixes tab order; each title's index becomes its fragment's "red_envelopes_type"
     * and the page number that "ORDER_TYPE" selects.
     */
    private String[] list_Title = new String[]{"全部", "待发货", "待收货", "已完成"};

    @Override
    protected void initEventAndData() {
        xtabLayout.setTabMode(XTabLayout.MODE_FIXED);//设置为固定
        tvTitle.setText("红包订单");
        initFragment();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);
            RedEnvelopessOrderListFragment redEnvelopessOrderListFragment = new RedEnvelopessOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("red_envelopes_type", i);
            redEnvelopessOrderListFragment.setArguments(bundle);
            fragmentList.add(redEnvelopessOrderListFragment);

        }
        MyCustomPagerAdapter myCustomPagerAdapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, strList);
        viewpage.setAdapter(myCustomPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the custom-view loop below runs
        // over four tabs.
        xtabLayout.setupWithViewPager(viewpage);
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xtabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(myCustomPagerAdapter.getNewOrderTabView(i));
            }
        }
        //设置默认第一个背景
        View firstTab = xtabLayout.getTabAt(0).getCustomView();
        // Tab 0 is selected before the listener below is added, so the listener never sees that
        // selection and its selected style is applied here directly.
        TextView tvTitle = firstTab.findViewById(R.id.tv_title);
        ImageView ivTabIcon = firstTab.findViewById(R.id.iv_tab_icon);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextSize(16);
        ivTabIcon.setVisibility(View.VISIBLE);
        //设置选中监听
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tv_title);
                ImageView ivTabIcon = view.findViewById(R.id.iv_tab_icon);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.setTextSize(16);
                ivTabIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tv_title);
                ImageView ivTabIcon = view.findViewById(R.id.iv_tab_icon);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle.setTextSize(15);
                ivTabIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        try {
            // A missing extra defaults to 0. For ORDER_TYPE 2 the pager moves to page 2, and the
            // resulting tab change lets the listener unstyle tab 0 and style tab 2.
            int startTab = getIntent().getIntExtra("ORDER_TYPE", 0);  //0 全部 1 待发货 2 待收货 3 已完成
            viewpage.setCurrentItem(startTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 200 ms delay lets the pager settle before switching.
     */
    public void setViewpageCurrentItem(final int position) {
        // The no-argument Handler posts to the calling thread's Looper, so this is meant for the
        // main thread; viewpage is null before binding and after unbind, and then nothing is
        // posted.
        try {
            if (viewpage != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewpage.setCurrentItem(position);
                    }
                }, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        // This layout must contain viewpage, xtabLayout and iv_order_search, because the binding
        // requires each id.
        return R.layout.activity_red_envelopess_order_list;
    }

    public void goShopping(View view) {
        try {
            // Posts an event with an empty payload and code 2011 on RxBus, then calls
            // finishActivityNoIncloud with MainActivity; any exception is only printed.
            RxBus.getDefault().post(new SendEvent<>("", 2011));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_order_search})
    public void doClick(View v) {
        // When AntiShake.check returns true, the click counts as a repeat on this id and the
        // handler ends early.
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.iv_order_search:
                // Reuses the "ORDER_TYPE" extra key that this activity reads as its start tab,
                // sending the value 3 to the search screen.
                new StartActivityUtil(mContext, OrderSearchActivity.class)
                        .putExtra("ORDER_TYPE", 3)
                        .startActivity(true);
                break;
            default:
                break;
        }

    }
}

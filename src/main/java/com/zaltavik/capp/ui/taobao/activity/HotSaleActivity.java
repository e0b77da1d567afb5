/*
 * Builds the hot-sale screen: it sets a default title, creates two HotSaleFragment pages, and
 * pairs them with custom tab views in an XTabLayout over a ViewPager. It then asks the presenter
 * for the hot-sale header. The presenter answers through showHotSale, which swaps in the server
 * title and loads the cover image into ivHead. Tab styling is switched by a selection listener,
 * but the first tab is styled by hand because it starts out selected. onResume and onPause record
 * the current time in startTime and endTime.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TrendFanContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.taobao.fragment.HotSaleFragment;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销榜
 */
public class HotSaleActivity extends BaseActivity<TrendFanPresenter> implements TrendFanContract.View {


    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private List<Fragment> fragmentList;//fragment填充数据
    private List<String> list_Title;//标题

    /**
     * Both stay 0 until the first resume or pause, then hold the time of the latest one.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds top padding for mToolbar under the status bar and uses dark status-bar icons for
        // the light title area.
        ImmersionBar.with(this).titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("热销榜");
        initFragment();
        // The default title is set first so the screen has a title if showHotSale never runs or
        // gets null. The request comes after initFragment so the pager already exists when the
        // response arrives.
        mPresenter.getHotSale();
    }

    /**
     * No pull-to-refresh setup is needed on this screen.
     */
    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hot_sale;
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("淘宝");
        list_Title.add("拼多多");

        for (int i = 0; i < list_Title.size(); i++) {
            HotSaleFragment fragment = new HotSaleFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its page index under the key "hotsale": 0 for the first title and
            // 1 for the second.
            bundle.putInt("hotsale", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);

        }

        // The adapter matches fragmentList and list_Title by index, so both lists must keep the
        // same order and length.
        MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, list_Title);
        viewpage.setAdapter(adapter);
        xtabLayout.setupWithViewPager(viewpage);
        // setupWithViewPager creates one tab per adapter page, two here. Each tab's custom view
        // must contain tv_title, iv_tab_icon and iv_tab_logo, because the code below and the
        // listener look them up and use them without null checks.
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tabAt = xtabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabaoOrPddTabView(i));
            }
        }
        //为了第一次自己修改icon,所以得自己执行一遍代码
        View customView = xtabLayout.getTabAt(0).getCustomView();
        // Applies the same selected styling that onTabSelected gives position 0, including the
        // first logo.
        TextView title = customView.findViewById(R.id.tv_title);
        ImageView ivTabIcon = customView.findViewById(R.id.iv_tab_icon);
        ImageView ivTabLogo = customView.findViewById(R.id.iv_tab_logo);
        title.setTextColor(ContextCompat.getColor(mContext, R.color.color_222));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivTabIcon.setVisibility(View.VISIBLE);
        ivTabLogo.setImageResource(R.mipmap.icon_tab_taobao);
        ivTabLogo.setVisibility(View.VISIBLE);
        //监听切换事件
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.tv_title);
                ImageView ivTabIcon = customView.findViewById(R.id.iv_tab_icon);
                ImageView ivTabLogo = customView.findViewById(R.id.iv_tab_logo);
                title.setTextColor(ContextCompat.getColor(mContext, R.color.color_222));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivTabIcon.setVisibility(View.VISIBLE);
                // Position 1 gets the second logo, and every other position gets the first one.
                ivTabLogo.setImageResource(tab.getPosition() == 1 ? R.mipmap.icon_tab_pdd : R.mipmap.icon_tab_taobao);
                ivTabLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.tv_title);
                ImageView ivTabIcon = customView.findViewById(R.id.iv_tab_icon);
                ImageView ivTabLogo = customView.findViewById(R.id.iv_tab_logo);
                title.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE hides the icon and logo but keeps their space in the tab, unlike GONE.
                ivTabIcon.setVisibility(View.INVISIBLE);
                ivTabLogo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * The contract's other callbacks are left empty. Of the results, only showHotSale changes this
     * screen.
     */
    @Override
    public void refreshData(String tpwd) {

    }

    @Override
    public void showTrendFan(TaokeListHeadInfoResponBean bean) {

    }

    @Override
    public void showTrendFanGoodListError() {

    }

    @Override
    public void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {

    }

    @Override
    public void showDailyBotStyle(TaokeListHeadInfoResponBean bean) {

    }

    @Override
    public void showDailyBotStyleGoodListError() {

    }

    @Override
    public void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean data) {

    }

    @Override
    public void showHotSale(TaokeListHeadInfoResponBean bean) {
        // A null bean keeps the default title and the layout's head image.
        if (bean == null) {
            return;
        }
        // Any exception from the title or the image load is printed and swallowed. If the image
        // load fails after the title is set, the new title stays.
        try {
            tvTitle.setText(bean.getTitle());
            ImageLoader.load(mContext, bean.getCover_img(), ivHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHotSaleGoodListError() {

    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean data) {

    }

    @Override
    public void showLowPriceIndex(TaokeListHeadInfoResponBean bean) {

    }

    @Override
    public void showLowPriceGoodIndexError() {

    }

    @Override
    public void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = TimeUtils.getNowMillisecond();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = TimeUtils.getNowMillisecond();
    }
}

/*
 * Shows the 9.9 parcel-post screen as a header with a pager of two tabs, Taobao and Pinduoduo.
 * initEventAndData asks the presenter for the low-price index, and the result comes back through
 * showLowPriceIndex. That method sets the title and cover image and then builds the pager. Each
 * tab's page is a ParcelPostFragment that receives its tab index, and each tab uses a custom view
 * that is restyled when it is selected or unselected. onResume and onPause record the times at
 * which the screen becomes visible and hidden.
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
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.presenter.taobao.TrendFanPresenter;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.taobao.fragment.ParcelPostFragment;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9包邮界面
 */
public class ParcelPostActivity extends BaseActivity<TrendFanPresenter> implements TrendFanContract.View{

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Built by initFragment in the same order as list_Title, so index 0 is the Taobao page and
     * index 1 the Pinduoduo page.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;

    /**
     * Set on every resume; endTime is set on every pause, so after a pause endTime minus startTime
     * is the last visible span in milliseconds.
     */
    private long startTime = 0;
    private long endTime = 0;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_parcel_post;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Default title, replaced by the server title when showLowPriceIndex succeeds.
        tvTitle.setText("9.9包邮");
        // The presenter answers through showLowPriceIndex; the other View callbacks do nothing on
        // this screen.
        mPresenter.getLowPriceIndex();
    }

    @Override
    public void refreshData(String successMessage) {

    }

    @Override
    public void showTrendFan(TaokeListHeadInfoResponBean response) {

    }

    @Override
    public void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {

    }

    @Override
    public void showTrendFanGoodListError() {

    }

    @Override
    public void showHotSale(TaokeListHeadInfoResponBean response) {

    }

    @Override
    public void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean responseBean) {

    }

    @Override
    public void showHotSaleGoodListError() {

    }

    @Override
    public void showLowPriceIndex(TaokeListHeadInfoResponBean response) {
        // A null response keeps the default title and builds no pager, so the screen has no tabs.
        if(response == null){
            return;
        }
        // An exception while building is only printed, which can leave the header set but the
        // pager incomplete.
        try {
            tvTitle.setText(response.getTitle());
            ImageLoader.load(mContext,response.getCover_img(),ivHead);
            initFragment(response.getH_json());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean) {

    }

    @Override
    public void showLowPriceGoodIndexError() {

    }

    @Override
    public void showDailyBotStyle(TaokeListHeadInfoResponBean response) {

    }

    @Override
    public void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean responseBean) {

    }

    @Override
    public void showDailyBotStyleGoodListError() {

    }

    private void initFragment(List<ShoppingIndexResponBean> catList){
        // Both lists are created again on each call, so each response builds the pager from
        // scratch.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("淘宝");
        list_Title.add("拼多多");
        for (int i = 0; i < list_Title.size(); i++) {
            ParcelPostFragment fragment = new ParcelPostFragment();
            Bundle bundle = new Bundle();
            // The fragment gets its tab index, 0 or 1, under parcel_post_key.
            bundle.putInt("parcel_post_key",i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, list_Title);
        viewpage.setAdapter(adapter);
        // One tab is created per adapter page, which gives two tabs; getTabAt(0) below therefore
        // is not null.
        xtabLayout.setupWithViewPager(viewpage);

        //添加自定义布局
        for (int u = 0; u < xtabLayout.getTabCount(); u++) {
            XTabLayout.Tab tab = xtabLayout.getTabAt(u);
            if (tab != null) {
                tab.setCustomView(adapter.getTabaoOrPddTabView(u));
            }
        }
        //选中第一个模拟选择
        View firstTab = xtabLayout.getTabAt(0).getCustomView();
        TextView tvTabTitle = firstTab.findViewById(R.id.tv_title);
        ImageView ivIconInd = firstTab.findViewById(R.id.iv_tab_icon);
        ImageView ivTabLogo = firstTab.findViewById(R.id.iv_tab_logo);
        tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222));
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivIconInd.setVisibility(View.VISIBLE);
        ivTabLogo.setImageResource(R.mipmap.icon_tab_taobao);
        ivTabLogo.setVisibility(View.VISIBLE);
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View inflate = tab.getCustomView();
                //选中加粗
                TextView tvTabTitle = inflate.findViewById(R.id.tv_title);
                ImageView ivIconInd = inflate.findViewById(R.id.iv_tab_icon);
                ImageView ivTabLogo = inflate.findViewById(R.id.iv_tab_logo);
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222));
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivIconInd.setVisibility(View.VISIBLE);
                // Position 1 shows the Pinduoduo logo and any other position shows the Taobao
                // logo; for example, tapping the second tab switches its logo to icon_tab_pdd.
                ivTabLogo.setImageResource(tab.getPosition() == 1 ? R.mipmap.icon_tab_pdd : R.mipmap.icon_tab_taobao);
                ivTabLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View inflate = tab.getCustomView();
                //非选中，不加粗
                TextView tvTabTitle = inflate.findViewById(R.id.tv_title);
                ImageView ivIconInd = inflate.findViewById(R.id.iv_tab_icon);
                ImageView ivTabLogo = inflate.findViewById(R.id.iv_tab_logo);
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE rather than GONE keeps the space of the indicator and logo, so the tab
                // does not change size when selection moves.
                ivIconInd.setVisibility(View.INVISIBLE);
                ivTabLogo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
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

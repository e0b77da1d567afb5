/*
 * Shows one third-party service's orders as three swipeable pages, each a
 * ThirdServicesOrderListFragment given the service type and a status from 1 to 3. initEventAndData
 * reads the type from the intent, configures the title and icons for it, builds the pages and
 * tabs, and asks the presenter for a tip that comes back through showTip. A tab listener keeps
 * each tab's style in step with selection, and the first tab is styled by hand because the
 * listener is added after the tabs exist. Clicks on the two icons are filtered by AntiShake before
 * acting.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.thirdservices.ThirdServicesOrderListContract;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.thirdservices.ThirdServicesOrderListPresenter;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.thirdservices.fragment.ThirdServicesOrderListFragment;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.OildTobeSettledOrderPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方服务订单
 */
public class ThirdServicesOrderListActivity extends BaseActivity<ThirdServicesOrderListPresenter> implements ThirdServicesOrderListContract.View {

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.iv_third_services_order_tip)
    ImageView ivThirdServicesOrderTip;
    @BindView(R.id.layout_tip)
    LinearLayout layoutTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Position i in this array becomes fragment status i+1, so reordering the titles changes which
     * status each page loads.
     */
    private String[] list_Title={"全部","待结算","已结算"};
    private List<Fragment> fragmentList;
    private List<String> strList;
    @BindView(R.id.iv_oilcost_order_upload)
    ImageView ivOilcostOrderUpload;

    /**
     * Read once from the intent. The value 2 selects oil-fee behaviour everywhere below, and any
     * other value gets phone-bill behaviour.
     */
    private int thirdServicesType;//第三方订单类型

    @Override
    protected void initEventAndData() {
        xtabLayout.setTabMode(XTabLayout.MODE_FIXED);

        // Defaults to 1 when the extra is absent, which takes the phone-bill branch.
        thirdServicesType=getIntent().getIntExtra("third_services_type",1);
        tvTitle.setText(thirdServicesType == 2 ? "油费订单" : "话费订单");
        // INVISIBLE keeps the tip icon's space in the layout, while the upload icon uses GONE and
        // gives its space up.
        ivThirdServicesOrderTip.setVisibility(thirdServicesType == 2 ? View.VISIBLE : View.INVISIBLE);
        ivOilcostOrderUpload.setVisibility(thirdServicesType == 2 ? View.VISIBLE : View.GONE);
        // Must come after thirdServicesType is set, because each fragment's arguments copy that
        // value.
        initFragment();

        // Any result is delivered later through showTip.
        mPresenter.getTip(thirdServicesType);
    }

    /**
     * Fills titles and fragments in parallel lists so that page i and title i line up in the
     * adapter.
     */
    private void initFragment() {
        fragmentList=new ArrayList<>();
        strList=new ArrayList<>();
        for(int i = 0; i< list_Title.length; i++){
            strList.add(list_Title[i]);
            ThirdServicesOrderListFragment fragment = new ThirdServicesOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("third_services_type",thirdServicesType);
            // Status is one-based: page 0 gets status 1 and page 2 gets status 3.
            bundle.putInt("third_services_status",i+1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        MyCustomPagerAdapter myTabAdapter = new MyCustomPagerAdapter(getSupportFragmentManager(),mContext,0,fragmentList,strList);
        viewpage.setAdapter(myTabAdapter);
        xtabLayout.setupWithViewPager(viewpage);
        // setupWithViewPager has just created one tab per adapter page. This loop replaces each
        // tab's view with the adapter's custom view, skipping any null tab.
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xtabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(myTabAdapter.getNewOrderTabView(i));
            }
        }

        //初始化首个下标颜色
        View tabView0 = xtabLayout.getTabAt(0).getCustomView();
        TextView tabTextView0 = tabView0.findViewById(R.id.tv_title);
        ImageView tabImageView0 = tabView0.findViewById(R.id.iv_tab_icon);
        // The first tab is made to look selected here because the listener below was not
        // registered when the tabs were set up. These values (orange, bold, size 16, icon shown)
        // must stay identical to onTabSelected.
        tabTextView0.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
        tabTextView0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextView0.setTextSize(16);
        tabImageView0.setVisibility(View.VISIBLE);

        //监听tabLayout选中
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            // Selected and unselected styles form a pair: orange versus grey, bold versus normal,
            // size 16 versus 15, and icon VISIBLE versus INVISIBLE. A change to one must be
            // mirrored in the other and in the first-tab setup above.
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tabTextView = tabView.findViewById(R.id.tv_title);
                ImageView tabImageView = tabView.findViewById(R.id.iv_tab_icon);
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(16);
                tabImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tabTextView = tabView.findViewById(R.id.tv_title);
                ImageView tabImageView = tabView.findViewById(R.id.iv_tab_icon);
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextSize(15);
                tabImageView.setVisibility(View.INVISIBLE);
            }

            // Reselecting a tab keeps the style it already has, so nothing is done.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        //从其他activity跳转过来，定位到某个下标
        try {
            // ORDER_TYPE is a page index that defaults to 0 when absent. For example, 1 opens the
            // second page, whose status is 2. ViewPager clamps any value outside 0 to 2.
            int index = getIntent().getIntExtra("ORDER_TYPE", 0);
            viewpage.setCurrentItem(index);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_third_services_order_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.iv_third_services_order_tip, R.id.iv_oilcost_order_upload})
    public void doClick(View view) {
        // Returns early when AntiShake.check reports this click as a repeat for the same view id.
        if (AntiShake.check(view.getId())) { return; }    //判断是否多次点击
        switch (view.getId()) {
            case R.id.iv_third_services_order_tip:
                // A new popup is created on every accepted tap and shown centred.
                OildTobeSettledOrderPopup popup = new OildTobeSettledOrderPopup(mContext);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                break;
            case R.id.iv_oilcost_order_upload:
                new StartActivityUtil(mContext, OilcostUploadActivity.class).startActivity(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * These three contract callbacks are left empty here; among the view callbacks, this activity
     * acts only on showTip.
     */
    @Override
    public void refreshContent() {

    }

    @Override
    public void showThirdServicesOrderList(List<ThirdServicesOrderListResponBean> data) {

    }

    @Override
    public void showThirdServicesOrderListError() {

    }

    /**
     * A null response, an empty tip, or an exception leaves the tip row as the layout set it. The
     * type-2 screen shows getTip, and every other type shows getHuafei_tip, so the row becomes
     * visible only when matching text exists.
     */
    @Override
    public void showTip(NewBaseResponse response) {
        if(response == null){
            return;
        }

        try {
            if(thirdServicesType == 2){
                if(!TextUtils.isEmpty(response.getTip())){
                    layoutTip.setVisibility(View.VISIBLE);
                    tvTip.setText(response.getTip());
                }
            }else {
                if(!TextUtils.isEmpty(response.getHuafei_tip())){
                    layoutTip.setVisibility(View.VISIBLE);
                    tvTip.setText(response.getHuafei_tip());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

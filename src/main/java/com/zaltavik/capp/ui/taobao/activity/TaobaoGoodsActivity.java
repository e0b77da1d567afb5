/*
 * Shows a collapsing header above a tabbed pager of category fragments. The int extra
 * tk_goods_type, which defaults to 1, picks one of two looks: type 2 uses a red toolbar and the
 * compact search view, and any other type uses a white toolbar and a wide search bar whose margins
 * animate. Startup asks the presenter for categories, and showTaobaoCateOne then builds one
 * TaobaoGoodsFragment and one tab per category. App bar offsets drive the toolbar colour, the back
 * icon and the swap between search views, all measured against scrollLength, which is computed
 * once the window has focus. Both search views open SearchActivity.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.animation.IntEvaluator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.azhon.appupdate.utils.DensityUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.taobao.fragment.TaobaoGoodsFragment;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：淘宝好物
 */

public class TaobaoGoodsActivity extends BaseActivity<TaobaoGoodsPresenter> implements TaobaoGoodsContract.View {

    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;

    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.ablAppBar)
    AppBarLayout ablAppBar;

    @BindView(R.id.layout_search_title)
    RLinearLayout layoutSearchTitle;

    @BindView(R.id.layout_search)
    RLinearLayout layoutSearch;

    @BindView(R.id.iv_taobao_goods_top_title)
    ImageView ivTaobaoGoodsTopTitle;

    /** 拼多多 */
    @BindView(R.id.layout_pdd_title)
    ImageView layoutPddTitle;

    /**
     * Read once from the intent. It selects the header look and the scroll behaviour, decides
     * which category fields become titles and ids, and is passed on to each fragment.
     */
    private int tkGoodsType;

    /**
     * fragment集合
     */
    private List<Fragment> fragmentList;

    /**
     * 导航条目数据
     */
    private List<String> list_Title;

    /**
     * 起始高度
     */
    private final static float STARTMARGINTOP = 200;
    /**
     * 结束高度
     */
    private final static float ENDMARGINTOP = 0;
    /**
     * 起始左边位置
     */
    private final static float STARTMARGINLEFT = 20;
    /**
     * 结束左边位置
     */
    private final static float ENDMARGINLEFT = 50;
    /**
     * 结束右边位置
     */
    private final static float ENDMARGINRIGHT = 26;

    /**
     * Scratch values for the search bar margin animation, recomputed on every offset change while
     * the bar is still expanded.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int evaluatemarginleft;
    private int evaluatemarginright;
    /**
     * The pixel distance the app bar must collapse before the wide search bar reaches the bottom
     * edge of the compact one. It stays 0 until onWindowFocusChanged, because view positions are
     * known only after layout.
     */
    private int scrollLength;

    @Override
    protected int getLayout() {
        return R.layout.activity_taobao_goods;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tkGoodsType = getIntent().getIntExtra("tk_goods_type", 1);

        RBaseHelper helper = layoutSearchTitle.getHelper();
        // Type 2 starts with the compact search view showing and keeps it, since its scroll branch
        // never swaps the two views.
        if (tkGoodsType == 2){ // 拼多多商品顶部背景
            layoutTop.setBackgroundResource(R.mipmap.icon_pdd_top_bg);
            layoutPddTitle.setVisibility(View.VISIBLE);
            ivTaobaoGoodsTopTitle.setVisibility(View.INVISIBLE);
            layoutSearch.setVisibility(View.INVISIBLE);
            layoutSearchTitle.setVisibility(View.VISIBLE);
            helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.white));
        } else {
            layoutTop.setBackgroundResource(R.mipmap.icon_taobao_goods_top_bg);
            layoutPddTitle.setVisibility(View.GONE);
            ivTaobaoGoodsTopTitle.setVisibility(View.VISIBLE);
            layoutSearch.setVisibility(View.VISIBLE);
            layoutSearchTitle.setVisibility(View.INVISIBLE);
        }
        // 监听滚动距离
        initListener();
        // The scroll listener is attached first, and the tabs are built later, when
        // showTaobaoCateOne receives the categories.
        mPresenter.getTaobaoCateOne(tkGoodsType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // For example, layoutSearch at top 300 and layoutSearchTitle at top 40 with height 60 give
        // 300 - 40 - 60 = 200 px of scroll.
        scrollLength = layoutSearch.getTop() - layoutSearchTitle.getTop() - layoutSearchTitle.getHeight();
    }

    private void initListener() {
        ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (tkGoodsType == 2) {
                    // verticalOffset is 0 when the app bar is fully expanded and grows more
                    // negative as it collapses, so its absolute value is the distance collapsed.
                    int mCurrentOffset = Math.abs(verticalOffset);
                    // This is the distance collapsed divided by the collapsible range. For
                    // example, an app bar of 600 px and a toolbar of 150 px give 450 px, so an
                    // offset of -225 gives 0.5.
                    float fraction = mCurrentOffset * 1.0f / (ablAppBar.getHeight() - mToolbar.getHeight());
                    setPddToolbarBackgroundColor(fraction);
                    int s = scrollLength - mCurrentOffset;
                    // Once the header has scrolled past scrollLength, the toolbar is painted solid
                    // red, whatever the gradient above produced.
                    if (s <= 0) { // 小于等于0
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fa2c1a));
                    }
                } else {
                    int mCurrentOffset = Math.abs(verticalOffset);
                    float fraction = mCurrentOffset * 1.0f / (ablAppBar.getHeight() - mToolbar.getHeight());
                    // Past half collapse, the light toolbar gets the dark back icon so it stays
                    // visible.
                    if (fraction > 0.5){
                        mToolbar.setNavigationIcon(R.mipmap.icon_fan_black);
                    } else {
                        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
                    }
                    /*fraction为toolBar完全展开到折叠结束的百分比值*/
                    setToolbarBackgroundColor(fraction);
                    int s = scrollLength - mCurrentOffset;
                    // A positive s means the wide search bar has not yet reached the compact one,
                    // so the wide one stays visible and is reshaped.
                    if (s > 0) { // 大于0

                        layoutSearch.setVisibility(View.VISIBLE);
                        layoutSearchTitle.setVisibility(View.INVISIBLE);

                        /* 设置layout宽度动画*/
                        float l = (float) s / scrollLength;
                        if (l <= 1.0f) {
                            IntEvaluator intEvaluator = new IntEvaluator();
                            evaluatemarginleft = intEvaluator.evaluate(fraction,
                                    DensityUtil.dip2px(mContext, STARTMARGINLEFT),
                                    DensityUtil.dip2px(mContext, ENDMARGINLEFT));
                            evaluatemarginright = intEvaluator.evaluate(fraction,
                                    DensityUtil.dip2px(mContext, STARTMARGINLEFT),
                                    DensityUtil.dip2px(mContext, ENDMARGINRIGHT));
                            layoutParams = (RelativeLayout.LayoutParams) layoutSearch.getLayoutParams();
                            layoutParams.leftMargin = evaluatemarginleft;
                            layoutParams.rightMargin = evaluatemarginright;
                            // Changing the margins does not trigger a relayout on its own, so one
                            // is requested here.
                            layoutSearch.requestLayout();
                        }
                    } else {
                        /*这里是布局完全折叠状态需要做的操作*/
                        layoutSearch.setVisibility(View.INVISIBLE);
                        layoutSearchTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        mToolbar.setNavigationIcon(R.mipmap.icon_fan_black);
                    }
                }
            }
        });
    }

    /**
     * 为商品toolBar设置背景色，渐变
     * @param fraction 传入的百分比值
     */
    private void setToolbarBackgroundColor(float fraction) {
        // The fraction is capped at 1, so the alpha never goes above the colour's own alpha when
        // the offset passes the range.
        int color = ContextCompat.getColor(this, R.color.white);
        int toolbarColor = getGradientOverlayColor(color, fraction > 1.0f ? 1.0f : fraction);
        mToolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * 为pdd的toolBar设置背景色，渐变
     * @param fraction 传入的百分比值
     */
    private void setPddToolbarBackgroundColor(float fraction) {
        // This is the same gradient as the other toolbar setter, but starting from the red colour
        // used for type 2.
        int color = ContextCompat.getColor(this, R.color.color_fa2c1a);
        int toolbarColor = getGradientOverlayColor(color, fraction > 1.0f ? 1.0f : fraction);
        mToolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha. For example, opaque white
     * (alpha 255) with a fraction of 0.4 gives an alpha of 102.
     */
    private int getGradientOverlayColor(int color, float fraction) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, r, g, b);
    }

    private void initFragment(List<TaokeListHeadInfoResponBean> homeTopType) {
        // More than 4 categories switch the tabs to scrolling mode, and up to 4 share the width in
        // fixed mode.
        if (homeTopType.size() > 4){
            xtabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            xtabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        //fragmentList
        fragmentList = new ArrayList<>();
        //标题集合
        list_Title = new ArrayList<>();

        for (int i = 0; i < homeTopType.size(); i++) {
            TaokeListHeadInfoResponBean topTypeListBean = homeTopType.get(i);
            // Type 2 categories use cat_name and cat_id, while any other type uses name and
            // tb_cid, so titles and ids come from the same bean.
            list_Title.add(tkGoodsType == 2 ? topTypeListBean.getCat_name(): topTypeListBean.getName());
            TaobaoGoodsFragment signFragment = new TaobaoGoodsFragment();

            Bundle dataBundle = new Bundle();
            // Each fragment gets the goods type and its category id as arguments, so it can load
            // its own list.
            dataBundle.putInt("tk_goods_type", tkGoodsType);
            dataBundle.putString("taobao_cid", tkGoodsType == 2 ? topTypeListBean.getCat_id(): topTypeListBean.getTb_cid());
            signFragment.setArguments(dataBundle);

            fragmentList.add(signFragment);
        }

        MyCustomPagerAdapter myPagerAdapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, list_Title);
        viewpage.setAdapter(myPagerAdapter);
        //将TabLayout和viewpager关联在一起
        xtabLayout.setupWithViewPager(viewpage);

        //注意顺序 绑定自定义标签布局
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xtabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(myPagerAdapter.getWaterTabView(i));
            }
        }

        //默认显示第一个字体加粗
        View customView = xtabLayout.getTabAt(0).getCustomView();
        TextView tv = customView.findViewById(R.id.tv_title);
        RView rView = customView.findViewById(R.id.view_indicator);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rView.setVisibility(View.VISIBLE);


        //标签选中状态监听
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The selected tab turns bold and shows its indicator. onTabUnselected undoes
                // both, so exactly one tab looks active.
                View customView = tab.getCustomView();
                TextView tv = customView.findViewById(R.id.tv_title);
                RView rView = customView.findViewById(R.id.view_indicator);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv = customView.findViewById(R.id.tv_title);
                RView rView = customView.findViewById(R.id.view_indicator);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void refreshData(String result) {

    }

    @Override
    public void showTbkAuth(NewBaseResponse result) {

    }

    @Override
    public void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {

    }

    @Override
    public void showTaobaoGoodListError() {

    }

    @Override
    public void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {

    }

    @Override
    public void showGoodSelectionGoodListError() {

    }

    @Override
    public void showGoodSelectionInfo(GoodPreferredInfo data) {

    }

    @Override
    public void showGoodSelectionOrder(List<GoodPreferredInfo.Message> messages) {

    }

    @Override
    public void showPddGoodListSuccess(CouponGoodsResponseDetailsBean data) {

    }

    @Override
    public void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> indexResponBannerList) {
        // A null or empty category list leaves the pager unbuilt, which also keeps initFragment
        // from reaching getTabAt(0) with no tabs.
        if (indexResponBannerList == null || indexResponBannerList.size() == 0) {
            return;
        }
        initFragment(indexResponBannerList);
    }

    @Override
    public void showTbkOrderBackSuccess(TbkOrderListResponBean result) {
    }

    @Override
    public void showTbkOrderBackError() {
    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain data) {

    }

    @Override
    public void tbkOrderBackSuccess(NewBaseResponse result) {

    }

    @Override
    public void tbkOrderBackError() {

    }

    @OnClick({R.id.layout_search, R.id.layout_search_title})
    public void doClick(View view){
        // When AntiShake.check returns true for this view id, the click is dropped, so a fast
        // double tap does not open the search screen twice.
        if (AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()){
            // Both search views lead to the same SearchActivity, since only one of them is visible
            // at a time.
            case R.id.layout_search:
            case R.id.layout_search_title:
                try {
                    new StartActivityUtil(mContext, SearchActivity.class).startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}

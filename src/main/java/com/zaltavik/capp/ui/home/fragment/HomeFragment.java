/*
 * Drives the home screen: it builds the header, banners, category grid, promotional blocks and a
 * paged two-column recommendation feed, and renders whatever the presenter delivers through the
 * HomeContract.View callbacks. initEventAndData wires the lists, tabs and scroll listeners, then
 * calls getIndexData and initRefresh, which requests the first feed page. The adapters must exist
 * before those responses arrive. showIndexData fills the static sections and ads, while
 * showIndexRecommendSuccess and showIndexRecommendError merge or roll back feed pages. The fields
 * currentPage, currentPosition and listId are shared by the refresh, load-more and tab handlers,
 * and together they form the arguments of every getIndexRecommend call.
 */
package com.zaltavik.capp.ui.home.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.home.HomeContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CustomModel;
import com.zaltavik.capp.model.bean.response.HomeRecommendResponseBean;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.model.bean.response.IndexMixedResponseBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.home.HomePresenter;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.home.adapter.HomeBigCouponGoodsAdapter;
import com.zaltavik.capp.ui.home.adapter.HomeBrandSaleGoodsAdapter;
import com.zaltavik.capp.ui.home.adapter.HomeFlashSaleGoodsAdapter;
import com.zaltavik.capp.ui.home.adapter.HomeRecommendAdapter;
import com.zaltavik.capp.ui.home.adapter.SuperiorProductAdapter;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.FlashSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductListActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.NoDoubleClickListener;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.FixCardview;
import com.zaltavik.capp.widget.FixImageview;
import com.zaltavik.capp.widget.FixXbanner;
import com.zaltavik.capp.widget.HomePddTbTabView;
import com.zaltavik.capp.widget.MyMixItemView;
import com.zaltavik.capp.widget.MyPageGridView;
import com.zaltavik.capp.widget.ObservableScrollView;
import com.zaltavik.capp.widget.XRecyclerView;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;
import com.zaltavik.capp.widget.popupwindow.AppActivityPopup;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.iv_community)
    ImageView ivCommunity;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.go_search)
    RLinearLayout goSearch;
    @BindView(R.id.fcv_banner)
    FixCardview fcvBanner;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.ad_xbanner)
    FixXbanner adXbanner;

    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.tab_tb)
    HomePddTbTabView tabTb;
    @BindView(R.id.tab_pdd)
    HomePddTbTabView tabPdd;
    @BindView(R.id.layout_tab_sticky)
    LinearLayout layoutTabSticky;
    @BindView(R.id.tab_tb_sticky)
    HomePddTbTabView tabTbSticky;
    @BindView(R.id.tab_pdd_sticky)
    HomePddTbTabView tabPddSticky;

    @BindView(R.id.nsv_view)
    ObservableScrollView nsvView;

    @BindView(R.id.layout_brand_sale)
    RelativeLayout layoutBrandSale;
    @BindView(R.id.rv_brand_sale)
    RecyclerView rvBrandSale;
    @BindView(R.id.layout_book_mark)
    RLinearLayout layoutBookMark;
    @BindView(R.id.rv_book_mark)
    RecyclerView rvBookMark;
    @BindView(R.id.layout_big_coupon)
    RLinearLayout layoutBigCoupon;
    @BindView(R.id.rv_big_coupon)
    RecyclerView rvBigCoupon;
    @BindView(R.id.layout_good_selection)
    RLinearLayout layoutGoodSelection;
    @BindView(R.id.recyclerView_good_selection)
    XRecyclerView recyclerViewGoodSelection;
    @BindView(R.id.recyclerView_recommend)
    XRecyclerView recyclerViewRecommend;


    @BindView(R.id.layout_to_up)
    RLinearLayout layoutToUp;
    @BindView(R.id.layout_to_down)
    RLinearLayout layoutToDown;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.vp_grid_view)
    MyPageGridView vpGridView;

    @BindView(R.id.iv_suspen_ad)
    ImageView ivSuspenAd;
    @BindView(R.id.iv_onekey_savemoney)
    ImageView ivOnekeySavemoney;
    @BindView(R.id.tv_home_count_down)
    RTextView tvHomeCountDown;
    @BindView(R.id.tv_home_time)
    RTextView tvHomeTime;
    @BindView(R.id.rv_flash_sale)
    RecyclerView rvFlashSale;
    @BindView(R.id.layout_flash_sale)
    RelativeLayout layoutFlashSale;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_mix)
    LinearLayout layoutMix;
    @BindView(R.id.iv_big_coupon)
    ImageView ivBigCoupon;
    @BindView(R.id.iv_book_mark)
    ImageView ivBookMark;
    @BindView(R.id.iv_ewhj)
    ImageView ivEwhj;
    @BindView(R.id.iv_banner_head_bg)
    ImageView ivBannerHeadBg;
    @BindView(R.id.layout_mix_content)
    RRelativeLayout layoutMixContent;
    @BindView(R.id.layout_onekey_savemoney)
    RelativeLayout layoutOnekeySavemoney;
    @BindView(R.id.mix_01)
    MyMixItemView mix01;
    @BindView(R.id.layout_mix_left)
    LinearLayout layoutMixLeft;
    @BindView(R.id.lyout_mix_10)
    RelativeLayout lyoutMix10;
    @BindView(R.id.tv_mix_title_10)
    TextView tvMixTitle10;
    @BindView(R.id.tv_mix_subtitle_10)
    TextView tvMixSubtitle10;
    @BindView(R.id.mix_02)
    MyMixItemView mix02;
    @BindView(R.id.mix_03)
    MyMixItemView mix03;
    @BindView(R.id.mix_04)
    MyMixItemView mix04;
    @BindView(R.id.iv_mix_10)
    FixImageview ivMix10;


    /**
     * Becomes true once the scroll offset passes the banner threshold, when the toolbar turns
     * white with dark icons; the scroll listener checks it so the recolouring runs only on the
     * crossing, not on every scroll event.
     */
    private boolean topBackWhite = false;//是否为白色
    /**
     * Selected feed tab (0 or 1), passed as the second argument of getIndexRecommend; initTab
     * resets it to 0 before the first request, so the initial value 1 is never sent.
     */
    private int currentPosition = 1;
    private HomeRecommendAdapter homeRecommendAdapter;
    private SuperiorProductAdapter superiorProductAdapter;
    /**
     * Feed page number: 1 after a refresh or tab switch, incremented by load-more, and decremented
     * again when a later page fails so the next load-more retries the same page.
     */
    private int currentPage;
    /**
     * Cursor taken from the last successful feed response and sent back with every following
     * request; it is null until the first response that carries a list.
     */
    private String listId;
    /**
     * Full category list from the index data; it is kept whole so the grid click listener can map
     * a grid position back to it by adding the 3 skipped entries.
     */
    private List<IndexCategoryResponseBean> index_category;
    /**
     * At most one countdown is live: initMixIndex cancels the previous timer before creating a new
     * one, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by showAlertPopup once the centred pop-up has been shown; while true,
     * isCanShowAlertPopup returns early, and only initEventAndData clears it.
     */
    private boolean isShowSuspenAds;
    private Controller mController;
    /**
     * Assigned only when the big-coupon block has at least one self_cover item; the
     * layout_big_coupon click handler returns early while it is null.
     */
    private IndexMixedResponseBean.IndexMixed bigCoupon;
    private IndexMixedResponseBean.IndexMixed bookMark;
    /**
     * Mixed-template entries that passed addIndexMixed, in the fixed order built by initMixIndex;
     * the mix click handlers index into it, and the index mapping depends on whether it holds
     * exactly 3 entries or more.
     */
    private List<IndexMixedResponseBean.IndexMixed> indexMixeds;
    private AnimationDrawable mAnim;


    /**
     * Creates the fragment with an empty arguments Bundle; nothing reads arguments in this class.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment mHomeFragment = new HomeFragment();
        mHomeFragment.setArguments(args);
        return mHomeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // Reset on every setup so a recreated view starts with a transparent toolbar and allows
        // the alert pop-up again.
        topBackWhite = false;
        isShowSuspenAds = false;
        initSuperiorProduct();//精选商品
        initTab();
        // The isVersion preference hides the animated GIF entry and the one-key save-money block
        // when true; any exception from the component or preferences leaves both views in their
        // layout state.
        try {
            boolean isVersion = App.getAppComponent().preferencesHelper().getIsVersion();
            if (isVersion) {
                ivEwhj.setVisibility(View.GONE);
                layoutOnekeySavemoney.setVisibility(View.GONE);
            } else {
                ivEwhj.setVisibility(View.VISIBLE);
                layoutOnekeySavemoney.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asGif()
                        .load("http://static.shop.example/app_share/icon_now_sign.gif")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivEwhj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the image's drawable in the layout to be an AnimationDrawable; the
        // frame animation runs until onDestroy stops it.
        mAnim = ((AnimationDrawable) ivOnekeySavemoney.getDrawable());
        mAnim.start();
        initRecommend();//为你推荐
        // The helper of the rounded search box is captured so the scroll listener can switch its
        // normal background between white and the grey shade.
        RBaseHelper mHelper = goSearch.getHelper();
        //滚动监听
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                // Toolbar recolouring is tied to the banner, so it only happens while the banner
                // card is shown. The threshold is the XBanner height plus 16dp; for example, with
                // a 400px banner on a 3x screen, 16dp is 48px, so y = 449 turns the bar white and
                // scrolling back to y = 448 restores the transparent bar and white icons.
                if (fcvBanner.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    nsvView.getHitRect(rect);
                    if (y <= xbanner.getHeight() + ScreenUtils.dip2px(context, 16) && topBackWhite) {
                        topBackWhite = false;
                        ImmersionBar.with(activity).statusBarDarkFont(false).init();
                        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        ivCommunity.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        ivMessage.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        mHelper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.white));
                    } else if (y > xbanner.getHeight() + ScreenUtils.dip2px(context, 16) && !topBackWhite) {
                        topBackWhite = true;
                        ImmersionBar.with(activity).statusBarDarkFont(true).init();
                        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        ivCommunity.setColorFilter(ContextCompat.getColor(context, R.color.color_333));
                        ivMessage.setColorFilter(ContextCompat.getColor(context, R.color.color_333));
                        mHelper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.color_f4f4f4));
                    }
                }
                // The sticky tab copy replaces the inline tabs once y reaches the combined height
                // of the category content, the save-money block, the banner card and 16dp. The
                // inline row becomes INVISIBLE rather than GONE so the content below does not jump
                // up.
                int bannerHeight = fcvBanner.getHeight();
                //吸顶tab
                if (y >= (layoutContent.getHeight() + layoutOnekeySavemoney.getHeight() + bannerHeight + ScreenUtils.dip2px(context, 16))) {
                    // 大于标题栏高度  显示吸顶TAB
                    layoutTab.setVisibility(View.INVISIBLE);
                    layoutTabSticky.setVisibility(View.VISIBLE);
                } else {
                    layoutTab.setVisibility(View.VISIBLE);
                    layoutTabSticky.setVisibility(View.GONE);
                }
                //悬浮tab切换
                if (y < bannerHeight + ScreenUtils.dip2px(context, 16)) {
                    //不显示
                    layoutToDown.setVisibility(View.GONE);
                    layoutToUp.setVisibility(View.GONE);
                } else if (y >= (layoutContent.getHeight() + layoutOnekeySavemoney.getHeight() + bannerHeight + layoutTab.getHeight() + ScreenUtils.dip2px(context, 16))) {
                    layoutToDown.setVisibility(View.GONE);
                    layoutToUp.setVisibility(View.VISIBLE);
                } else {
                    layoutToDown.setVisibility(View.VISIBLE);
                    layoutToUp.setVisibility(View.GONE);
                }
            }
        });
        // The floating ad slides out when scrolling starts and back in when it stops.
        // scrollStateOld records the last state and is flipped only inside showBottomSVGA, so each
        // animation runs once per transition; while the ad is hidden, neither the animation nor
        // the flip happens.
        nsvView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                if (!scrollStateOld) {
                    // 上一状态滚动中，现状态停止 -> 滚动结束
                    if (ivSuspenAd.getVisibility() == View.VISIBLE) {
                        showBottomSVGA(R.anim.bottom_slide_in);
                    }
                }
            }

            @Override
            public void onScrolling() {
                if (scrollStateOld) {
                    // 上一状态停止，现状态滚动中
                    if (ivSuspenAd.getVisibility() == View.VISIBLE) {
                        showBottomSVGA(R.anim.bottom_slide_out);
                    }
                }
            }
        });
        // Hidden until initMixIndex receives at least one preferred product.
        layoutGoodSelection.setVisibility(View.GONE);
        // The loading dialog is dismissed by showIndexData or by a feed callback, whichever
        // arrives first.
        LoadingDialogUtils.show(activity);
        mPresenter.getIndexData();
        initRefresh();
    }


    /**
     * setFillAfter keeps the view at the animation's end position, so the ad stays off-screen
     * after the slide-out until the slide-in plays.
     */
    private void showBottomSVGA(int anim) {
        Animation animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setFillAfter(true);
        ivSuspenAd.startAnimation(animation);
        scrollStateOld = !scrollStateOld;//对状态置反
    }

    /**
     * Selects the first tab on both the inline and sticky rows and matches currentPosition to it.
     * The preference flag changes only whether a subtitle is shown.
     */
    private void initTab() {
        currentPosition = 0;
        boolean isVersion = App.getAppComponent().preferencesHelper().getIsVersion();
        if (isVersion) {
            tabTb.setTitle("淘宝", "");
            tabPdd.setTitle("商品", "");
            tabTb.setTabSelected(context, true);
            tabPdd.setTabSelected(context, false);
            tabTbSticky.setTitle("淘宝", "");
            tabPddSticky.setTitle("商品", "");
            tabTbSticky.setTabSelected(context, true);
            tabPddSticky.setTabSelected(context, false);
        } else {
            tabTb.setTitle("淘宝", "为你推荐");
            tabPdd.setTitle("商品", "为你推荐");
            tabTb.setTabSelected(context, true);
            tabPdd.setTabSelected(context, false);
            tabTbSticky.setTitle("淘宝", "为你推荐");
            tabPddSticky.setTitle("商品", "为你推荐");
            tabTbSticky.setTabSelected(context, true);
            tabPddSticky.setTabSelected(context, false);
        }
    }

    /**
     * Load-more advances the page. Pull-to-refresh reloads the index data and restarts the feed at
     * page 1, and resetNoMoreData re-enables load-more after an earlier end-of-list. The final
     * lines issue the first feed request, so this must run after initRecommend has created the
     * adapter.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mPresenter.getIndexRecommend(currentPage, currentPosition, listId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getIndexData();
                currentPage = 1;
                refreshLayout.resetNoMoreData();//恢复没有更多数据的原始状态
                mPresenter.getIndexRecommend(currentPage, currentPosition, listId);
            }
        });
        currentPage = 1;
        mPresenter.getIndexRecommend(currentPage, currentPosition, listId);
    }

    /**
     * Called each time the fragment becomes visible, so the unread badge is refreshed on every
     * return to the home tab.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.getUnreadMessageCount();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    /**
     * One handler serves header icons, floating buttons, both tab rows and every promotional
     * block; StartActivityUtil builds each navigation.
     */
    @OnClick({R.id.go_search, R.id.iv_community, R.id.iv_message, R.id.layout_to_up, R.id.layout_to_down, R.id.layout_home_time, R.id.tv_superior_product_more,
            R.id.tab_tb, R.id.tab_pdd, R.id.tab_tb_sticky, R.id.tab_pdd_sticky, R.id.iv_home_flash_sale, R.id.iv_onekey_savemoney,
            R.id.mix_01, R.id.mix_02, R.id.mix_03, R.id.mix_04, R.id.layout_book_mark, R.id.layout_brand_sale,
            R.id.layout_big_coupon, R.id.iv_ewhj, R.id.lyout_mix_10, R.id.tv_onekey_savemoney
    })
    public void doClick(View view) {
        // AntiShake.check returning true for this view id means the click is treated as a repeat
        // and ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.go_search:
                //搜索
                new StartActivityUtil(context, SearchActivity.class)
                        .putExtra("search_type", 1)
                        .startActivity(true);
                break;
            case R.id.iv_community:
                new StartActivityUtil(context, MyWebviewActivity.class)
                        .putExtra("url", "https://web.shop.example/wechat")
                        .startActivity(true);
                break;
            case R.id.iv_ewhj:
                String token = App.getAppComponent().preferencesHelper().getToken();
                new StartActivityUtil(context, MyWebviewActivity.class)
                        .putExtra("url", "https://web.shop.example/sign?p=android&token=" + token + "&et=" + TimeUtils.getNowMills())
                        .startActivity(true);
                break;
            case R.id.iv_home_flash_sale:
            case R.id.layout_home_time://秒杀
                new StartActivityUtil(context, FlashSaleActivity.class)
                        .startActivity(true);
                break;
            case R.id.iv_message://消息中心
                new StartActivityUtil(context, NewMessageCenterActivity.class)
                        .startActivity(true);
                break;
            case R.id.iv_onekey_savemoney:
            case R.id.tv_onekey_savemoney:
                new StartActivityUtil(context, MyWebviewActivity.class)
                        .putExtra("url", "https://web.shop.example/rule/saveMoney")
                        .putExtra("weburl_title", "网购送红包攻略")
                        .startActivity(true);
                break;
            case R.id.layout_big_coupon:
                //超级大券
                if (bigCoupon == null) return;
                StringUtil.bannerToMake(activity, bigCoupon.getTarget_type(), bigCoupon.getTarget_address(), bigCoupon.getIs_auth());
                break;
            case R.id.layout_book_mark:
                if (bookMark == null) return;
                StringUtil.bannerToMake(activity, bookMark.getTarget_type(), bookMark.getTarget_address(), bookMark.getIs_auth());
                break;
            case R.id.layout_brand_sale:
                //品牌直降
                new StartActivityUtil(context, BrandSaleHomeActivity.class)
                        .startActivity(true);
                break;
            case R.id.layout_to_down:
                try {
                    // Scrolls to the start of the recommendation feed, using the same height sum
                    // as the "up" button threshold so the floating buttons swap on arrival.
                    int height = layoutContent.getHeight() + layoutOnekeySavemoney.getHeight() + fcvBanner.getHeight() + layoutTab.getHeight() + ScreenUtils.dip2px(context, 16);
                    nsvView.smoothScrollTo(0, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_to_up:
                nsvView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.tab_tb:
            case R.id.tab_tb_sticky:
                // Tapping the tab that is already selected does nothing. Otherwise both rows are
                // re-selected, the page is reset to 1, end-of-list is cleared and page 1 of the
                // other tab is requested with the current listId.
                if (currentPosition == 0) {
                    return;
                }
                tabTb.setTabSelected(context, true);
                tabPdd.setTabSelected(context, false);
                tabTbSticky.setTabSelected(context, true);
                tabPddSticky.setTabSelected(context, false);
                currentPosition = 0;
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getIndexRecommend(currentPage, currentPosition, listId);
                break;
            case R.id.tab_pdd:
            case R.id.tab_pdd_sticky:
                if (currentPosition == 1) {
                    return;
                }
                tabTb.setTabSelected(context, false);
                tabPdd.setTabSelected(context, true);
                tabTbSticky.setTabSelected(context, false);
                tabPddSticky.setTabSelected(context, true);
                currentPosition = 1;
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                mPresenter.getIndexRecommend(currentPage, currentPosition, listId);
                break;
            case R.id.tv_superior_product_more:
                //精选商品列表
                new StartActivityUtil(context, SuperiorProductListActivity.class)
                        .startActivity(true);
                break;


            // The mix slots map onto indexMixeds by layout. With more than 3 entries,
            // mix_01..mix_04 show entries 0..3. With exactly 3, the large left tile (lyout_mix_10)
            // shows entry 0, mix_03 shows entry 1 and mix_04 shows entry 2, which is why mix_03
            // and mix_04 pick index 1 or 2 when the size is 3. The tap passes 0 as the auth
            // argument.
            case R.id.mix_01:
            case R.id.lyout_mix_10:
                try {
                    if (indexMixeds == null || indexMixeds.size() == 0) {
                        return;
                    }
                    StringUtil.bannerToMake(activity, indexMixeds.get(0).getTarget_type(), indexMixeds.get(0).getTarget_address(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mix_02:
                try {
                    if (indexMixeds == null || indexMixeds.size() == 0) {
                        return;
                    }
                    StringUtil.bannerToMake(activity, indexMixeds.get(1).getTarget_type(), indexMixeds.get(1).getTarget_address(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mix_03:
                try {
                    if (indexMixeds == null || indexMixeds.size() == 0) {
                        return;
                    }
                    int targetNum = indexMixeds.size() == 3 ? 1 : 2;
                    StringUtil.bannerToMake(activity, indexMixeds.get(targetNum).getTarget_type(), indexMixeds.get(targetNum).getTarget_address(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mix_04:
                try {
                    if (indexMixeds == null || indexMixeds.size() == 0) {
                        return;
                    }
                    int targetNum = indexMixeds.size() == 3 ? 2 : 3;
                    StringUtil.bannerToMake(activity, indexMixeds.get(targetNum).getTarget_type(), indexMixeds.get(targetNum).getTarget_address(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On ACTION_UP, a tap inside one of the nested product grids is forwarded as a click on its
     * parent block, so the block's doClick navigation runs. Returning false leaves the
     * RecyclerView to handle its own touch events.
     */
    @OnTouch({R.id.rv_brand_sale, R.id.rv_book_mark, R.id.rv_big_coupon})
    public boolean onRvTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.rv_brand_sale:
                    layoutBrandSale.performClick();
                    break;
                case R.id.rv_book_mark:
                    layoutBookMark.performClick();
                    break;
                case R.id.rv_big_coupon:
                    layoutBigCoupon.performClick();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * With null data only the loading dialog is closed, so the existing sections stay as they
     * were. The alert pop-up is decided before the floating ad is set up.
     */
    @Override
    public void showIndexData(IndexResponseBean indexData) {
        if (indexData == null) {
            LoadingDialogUtils.dismissDialog_ios();
            return;
        }
        //banner
        initBanner(indexData);
        //分类
        initPageview(indexData);
        //混合模板
        initMixIndex(indexData.getHybrid_template());

        //弹窗广告
        isCanShowAlertPopup(indexData.getPop_ads());
        //悬浮广告
        showSuspenPopup(indexData.getSuspen_ads());


        LoadingDialogUtils.dismissDialog_ios();
    }


    /**
     * Feed results become one flat list. Each non-empty left or right banner list becomes a single
     * item of type 0 that holds its banners, and each product becomes an item of type 2.
     */
    @Override
    public void showIndexRecommendSuccess(HomeRecommendResponseBean indexRecommendData) {
        try {
            LoadingDialogUtils.dismissDialog_ios();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeans = new ArrayList<>();
        //左侧banner
        if (indexRecommendData != null && indexRecommendData.getBanner_left() != null &&
                indexRecommendData.getBanner_left().size() > 0) {
            List<IndexRotation> goodsBanner = new ArrayList<>();
            CouponGoodsResponseDetailsBean model = new CouponGoodsResponseDetailsBean();
            for (HomeRecommendResponseBean item : indexRecommendData.getBanner_left()) {
                IndexRotation banner = new IndexRotation();
                banner.setIs_auth(item.getIs_auth());
                banner.setImage_url(item.getImage_url());
                banner.setTarget_type(item.getTarget_type());
                banner.setTarget_address(item.getTarget_address());
                goodsBanner.add(banner);
            }
            model.setItem_type(0);
            model.setGoods_banner(goodsBanner);
            couponGoodsResponseDetailsBeans.add(model);
        }
        //右侧banner
        if (indexRecommendData != null && indexRecommendData.getBanner_right() != null &&
                indexRecommendData.getBanner_right().size() > 0) {
            List<IndexRotation> goodsBanner = new ArrayList<>();
            CouponGoodsResponseDetailsBean model = new CouponGoodsResponseDetailsBean();
            for (HomeRecommendResponseBean item : indexRecommendData.getBanner_right()) {
                IndexRotation banner = new IndexRotation();
                banner.setImage_url(item.getImage_url());
                banner.setTarget_type(item.getTarget_type());
                banner.setTarget_address(item.getTarget_address());
                banner.setIs_auth(item.getIs_auth());
                goodsBanner.add(banner);
            }
            model.setItem_type(0);
            model.setGoods_banner(goodsBanner);
            couponGoodsResponseDetailsBeans.add(model);
        }
        //商品列表
        if (indexRecommendData != null && indexRecommendData.getList() != null) {
            // listId is refreshed only when the response contains a product list.
            listId = indexRecommendData.getList_id();
            for (CouponGoodsResponseDetailsBean item : indexRecommendData.getList()) {
                item.setItem_type(2);
                couponGoodsResponseDetailsBeans.add(item);
            }
        }
        // The end-of-list check counts banner items too. For example, 2 banner items plus 17
        // products give 19, which is under 20, so load-more is switched off.
        if (couponGoodsResponseDetailsBeans.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Page 1 replaces the adapter contents, which covers refresh and tab switches; later pages
        // are appended.
        if (currentPage == 1) {
            homeRecommendAdapter.setNewData(couponGoodsResponseDetailsBeans);
        } else {
            homeRecommendAdapter.addData(couponGoodsResponseDetailsBeans);
        }
    }

    /**
     * A failed first page empties the feed. A failed later page only rolls currentPage back, so
     * the next load-more requests the same page again.
     */
    @Override
    public void showIndexRecommendError() {
        try {
            if (currentPage == 1) {
                homeRecommendAdapter.setNewData(null);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                currentPage--;
                refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showUnreadMessageCount(NewBaseResponse unreadMessageCount) {
        try {
            // The badge is shown only for a positive count; a null response or zero hides it.
            if (unreadMessageCount != null && unreadMessageCount.getUnread_message_count() > 0) {
                tvMessageCount.setVisibility(View.VISIBLE);
                StringUtil.getTipByHomeMsgNum(tvMessageCount, unreadMessageCount.getUnread_message_count());
            } else {
                tvMessageCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks every item whose goods id matches as browsed, in both the recommendation feed and the
     * preferred-products list, and redraws each changed row by position. An empty id changes
     * nothing.
     */
    @Override
    public void refreshData(String goodsId) {
        try {
            if (TextUtils.isEmpty(goodsId)) {
                return;
            }
            //判断刷新首页为你推荐
            List<CouponGoodsResponseDetailsBean> homeRecommendList = homeRecommendAdapter.getData();
            for (int i = 0; i < homeRecommendList.size(); i++) {
                CouponGoodsResponseDetailsBean responseDetailsBean = homeRecommendList.get(i);
                if (goodsId.equals(responseDetailsBean.getGoods_id())) {
                    responseDetailsBean.setIs_browse(1);
                    homeRecommendAdapter.notifyItemChanged(i);
                }
            }
            //判断刷新精选商品
            List<CouponGoodsResponseDetailsBean> productList = superiorProductAdapter.getData();
            for (int i = 0; i < productList.size(); i++) {
                CouponGoodsResponseDetailsBean responseDetailsBean = productList.get(i);
                if (goodsId.equals(responseDetailsBean.getGoods_id())) {
                    responseDetailsBean.setIs_browse(1);
                    superiorProductAdapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Limits the centred pop-up to pop_number shows per day. The very first call, while the stored
     * flag is false, only sets the flag and shows nothing. On the first call of a new day, the
     * time is stored, the remaining count becomes pop_number − 1 and the pop-up shows. On later
     * calls the same day it shows only while the remaining count is above 0, then decrements it.
     * With pop_number 3 that gives counts 2, 1, 0 and three shows. If the server limit drops below
     * the stored count, for example 2 against 5, the count is cut to 1.
     */
    private void isCanShowAlertPopup(IndexRotation mIndexRotation) {
        ImplPreferencesHelper mPreferencesHelper = App.getAppComponent().preferencesHelper();
        if (mPreferencesHelper.getIsShowAlertPopup()) {
            if (mIndexRotation == null || mIndexRotation.getPop_number() <= 0 || TextUtils.isEmpty(mIndexRotation.getImage_url()) || isShowSuspenAds) {
                return;
            }
            //设置最大显示次数
            int show_number = mIndexRotation.getPop_number();
            //如果是今日
            if (TimeUtils.isToday(mPreferencesHelper.getAlertShowMills())) {
                //判断剩余次数是否大于0
                int alertShowCount = mPreferencesHelper.getAlertShowCount();
                if (alertShowCount > 0) {
                    if (show_number < alertShowCount) {
                        mPreferencesHelper.setAlertShowCount(show_number - 1);
                    } else {
                        mPreferencesHelper.setAlertShowCount(alertShowCount - 1);
                    }
                    //展示
                    showAlertPopup(mIndexRotation);
                }
            } else {//不是今日
                mPreferencesHelper.setAlertShowMills(TimeUtils.getNowMills());
                mPreferencesHelper.setAlertShowCount(show_number - 1);
                //展示
                showAlertPopup(mIndexRotation);
            }
        } else {
            mPreferencesHelper.setIsShowAlertPopup(true);
        }
    }

    /**
     * Confirming the pop-up opens its target through bannerToMake. Setting isShowSuspenAds
     * afterwards blocks any further pop-up until the next initEventAndData.
     */
    private void showAlertPopup(IndexRotation mIndexRotation) {
        AppActivityPopup mActivityPopup = new AppActivityPopup(activity, new PopupItemClickCallback() {
            @Override
            public void onSureCallback(String BaseMessage) {
                StringUtil.bannerToMake(activity, mIndexRotation.getTarget_type(), mIndexRotation.getTarget_address(), mIndexRotation.getIs_auth());
            }

            @Override
            public void onTextChangedCallback(String message) {
            }
        }, mIndexRotation.getImage_url());
        mActivityPopup.setPopupGravity(Gravity.CENTER);
        mActivityPopup.showPopupWindow();
        isShowSuspenAds = true;
    }

    /**
     * The floating ad appears only when an image URL is present; otherwise it is hidden, which
     * also stops the scroll listener from animating it.
     */
    private void showSuspenPopup(IndexRotation mIndexRotation) {
        if (mIndexRotation != null && !TextUtils.isEmpty(mIndexRotation.getImage_url())) {
            ivSuspenAd.setVisibility(View.VISIBLE);
            Glide.with(context).load(mIndexRotation.getImage_url()).dontAnimate().into(ivSuspenAd);
            ivSuspenAd.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    StringUtil.bannerToMake(activity, mIndexRotation.getTarget_type(), mIndexRotation.getTarget_address(), mIndexRotation.getIs_auth());
                }
            });
        } else {
            ivSuspenAd.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the main banner with a header background that blends between the banner colours,
     * then the capsule ad strip; each is hidden when its list is null or empty.
     */
    public void initBanner(IndexResponseBean indexData) {
        //banner
        List<IndexRotation> bannerIndexs = indexData.getBanner_index();
        if (bannerIndexs != null && bannerIndexs.size() > 0) {
            fcvBanner.setVisibility(View.VISIBLE);
            final List<String> bgColors = new ArrayList<>();
            for (IndexRotation item : bannerIndexs) {
                bgColors.add(item.getBg_color());
            }
            // The first colour is appended again so that position + 1 is always a valid index, and
            // the blend from the last page wraps to the first page's colour.
            bgColors.add(bannerIndexs.get(0).getBg_color());

            xbanner.setBannerData(bannerIndexs);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The image is taken from bannerIndexs by position rather than from the model
                    // object.
                    ImageView mImageView = (ImageView) view;
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context)
                            .load(bannerIndexs.get(position).getImage_url())
                            .dontAnimate()
                            .into(mImageView);
                }
            });
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        IndexRotation mBanner = bannerIndexs.get(position);
                        StringUtil.bannerToMake(activity, mBanner.getTarget_type(), mBanner.getTarget_address(), mBanner.getIs_auth());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // 设置背景颜色渐变
            xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The page index is normalised into 0..size−1 before it is used. With 3
                    // banners (colours c0, c1, c2, c0): position 0 becomes 3 and then 0; position
                    // 4 becomes 1; position 2 stays 2 and blends c2 toward the trailing c0 by
                    // positionOffset. A malformed or empty colour string makes Color.parseColor
                    // throw, which is caught so the filter is simply left unchanged.
                    if (positionOffset > 1) {
                        return;
                    }
                    if (position == 0) {
                        position = bannerIndexs.size();
                    }
                    if (position > bannerIndexs.size()) {
                        position = 1;
                    }
                    position = position % bannerIndexs.size();
                    try {
                        ivBannerHeadBg.setColorFilter(ColorUtils.blendARGB(Color.parseColor(bgColors.get(position)), Color.parseColor(bgColors.get(position + 1)), positionOffset));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            fcvBanner.setVisibility(View.GONE);
        }

        //胶囊广告（官方一）
        List<IndexRotation> adIndexRotationList = indexData.getCapsule_index_one();
        if (adIndexRotationList != null && adIndexRotationList.size() > 0) {
            adXbanner.setVisibility(View.VISIBLE);
            adXbanner.setBannerData(adIndexRotationList);
            adXbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView mImageView = (ImageView) view;
                    mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context)
                            .load(adIndexRotationList.get(position).getImage_url())
                            .dontAnimate()
                            .into(mImageView);
                }
            });
            adXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        IndexRotation mAd = adIndexRotationList.get(position);
                        StringUtil.bannerToMake(activity, mAd.getTarget_type(), mAd.getTarget_address(), mAd.getIs_auth());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            adXbanner.setVisibility(View.GONE);
        }
    }

    /**
     * The first three categories are left out of the paged grid. The first argument of
     * setRateViewPager is chosen by the remaining count: up to 5 items gives 5, up to 10 gives 10,
     * otherwise 15. For example, 8 grid items give (10, 5). With 3 or fewer categories the grid
     * stays visible with an empty list.
     */
    private void initPageview(IndexResponseBean mIndexData) {
        this.index_category = mIndexData.getIndex_category();
        List<CustomModel> mGridViewList = new ArrayList<>();
        if (index_category == null || index_category.size() <= 0) {
            vpGridView.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < index_category.size(); i++) {
                IndexCategoryResponseBean mCategory = index_category.get(i);
                // 前3个分类不进入九宫格，点击时下标偏移3
                if (i >= 3) {
                    mGridViewList.add(new CustomModel(activity, mCategory.getCategory_title(), mCategory.getCategory_icon_url()));
                }
            }
            if (mGridViewList.size() <= 5) {//一页的数量
                vpGridView.setVisibility(View.VISIBLE);
                vpGridView.setRateViewPager(5, 5);
            } else if (mGridViewList.size() <= 10) {
                vpGridView.setVisibility(View.VISIBLE);
                vpGridView.setRateViewPager(10, 5);
            } else {
                vpGridView.setVisibility(View.VISIBLE);
                vpGridView.setRateViewPager(15, 5);
            }
            vpGridView.setData(mGridViewList);
            vpGridView.setOnItemClickListener(new PageGridViewItemClickListener());
        }
    }


    // 九宫格的item的点击监听事件
    public class PageGridViewItemClickListener implements MyPageGridView.OnItemClickListener {
        @Override
        public void onItemClick(int pos) {
            int index = pos + 3;
            if (index_category != null && index_category.get(index) != null) {
                StringUtil.bannerToMake(activity, index_category.get(index).getTarget_type(), index_category.get(index).getTarget_address(), index_category.get(index).getIs_auth());
            }
        }
    }


    //初始化精选商品
    private void initSuperiorProduct() {
        LinearLayoutManager mGoodGridLayoutManager = new LinearLayoutManager(context);
        mGoodGridLayoutManager.setSmoothScrollbarEnabled(true);//可以流畅滑动
        recyclerViewGoodSelection.setLayoutManager(mGoodGridLayoutManager);
        superiorProductAdapter = new SuperiorProductAdapter(R.layout.adapter_home_superior_product_item);
        recyclerViewGoodSelection.setNestedScrollingEnabled(false);
        superiorProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CouponGoodsResponseDetailsBean bean = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                    new StartActivityUtil(activity, SuperiorProductDetailsActivity.class)
                            .putExtra("coupon_goods_info", bean)
                            .startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerViewGoodSelection.setAdapter(superiorProductAdapter);
    }


    //初始化为你推荐
    private void initRecommend() {
        recyclerViewRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeRecommendAdapter = new HomeRecommendAdapter(null);
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        homeRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponGoodsResponseDetailsBean bean = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                new StartActivityUtil(context, NewCouponGoodsDetailsActivity.class)
                        .putExtra("coupon_goods_info", bean)
                        .startActivity(true);
            }
        });
        recyclerViewRecommend.setAdapter(homeRecommendAdapter);
    }


    /**
     * A null response leaves every mixed section unchanged. Otherwise each section is shown or
     * hidden by its own data, and the whole container is hidden only when flash sale, brand sale
     * and the mix tiles are all absent.
     */
    public void initMixIndex(IndexMixedResponseBean response) {
        if (response == null) return;
        layoutMixContent.setVisibility(View.VISIBLE);
        //首页精选商品
        if (response.getGood_preferred() != null && response.getGood_preferred().size() > 0) {
            layoutGoodSelection.setVisibility(View.VISIBLE);
            superiorProductAdapter.setNewData(response.getGood_preferred());
        } else {
            layoutGoodSelection.setVisibility(View.GONE);
        }
        //秒杀
        if (response.getFlash_sale() != null && response.getFlash_sale().getGood_list() != null && response.getFlash_sale().getGood_list().size() > 0) {
            layoutFlashSale.setVisibility(View.VISIBLE);
            // At most the first two flash-sale goods are shown.
            initFlashSale(response.getFlash_sale().getGood_list().size() > 2 ? response.getFlash_sale().getGood_list().subList(0, 2) : response.getFlash_sale().getGood_list());
            IndexMixedResponseBean.FlashSaleTime mTime = response.getFlash_sale().getTime();
            //秒杀时间
            if (mTime != null) {
                // The time label comes from the current session value, followed by the session
                // suffix text.
                tvHomeTime.setText(StringUtil.getTimeSessions(mTime.getSale_ing()) + "点场");
                if (mTime.getSale_next_timestamp() > 0) {
                    try {
                        if (countDownTimer != null) countDownTimer.cancel();
                        // sale_next_timestamp is used as a number of seconds remaining and
                        // converted to milliseconds; for example, 3600 counts down 3,600,000 ms in
                        // one-second ticks. The earlier timer is cancelled first so two timers
                        // never write to the same label.
                        countDownTimer = new CountDownTimer(mTime.getSale_next_timestamp() * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    if (tvHomeCountDown != null)
                                        tvHomeCountDown.setText(StringUtil.getTimeStr(millisUntilFinished));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    if (tvHomeCountDown != null) tvHomeCountDown.setText("00:00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvHomeCountDown.setText("00:00:00");
                }
            }
        } else {
            layoutFlashSale.setVisibility(View.GONE);
        }

        //品牌直降
        if (response.getBrand_sale() != null && response.getBrand_sale().size() > 0) {
            layoutBrandSale.setVisibility(View.VISIBLE);
            initBrandSale(response.getBrand_sale());
        } else {
            layoutBrandSale.setVisibility(View.GONE);
        }


        try {
            // Each candidate is normalised by getCoverImg and kept only if it has a target type
            // and a cover image, in the fixed order listed; the resulting count picks the layout
            // below.
            indexMixeds = new ArrayList<>();
            //疫情专区
            addIndexMixed(indexMixeds, getCoverImg("epidemic_prefecture", response.getEpidemic_prefecture()));
            //10亿助贴
            addIndexMixed(indexMixeds, getCoverImg("billion_allowance", response.getBillion_allowance()));
            //全民罢工一分钱
            addIndexMixed(indexMixeds, getCoverImg("national_strike", response.getNational_strike()));
            //拼团补贴
            addIndexMixed(indexMixeds, getCoverImg("broup_subsidy", response.getBroup_subsidy()));
            //超多购
            addIndexMixed(indexMixeds, getCoverImg("more_purchase", response.getMore_purchase()));
            //每日爆款
            addIndexMixed(indexMixeds, getCoverImg("daily_hot_style", response.getDaily_hot_style()));
            //潮流风
            addIndexMixed(indexMixeds, getCoverImg("trend_fan", response.getGood_selection()));
            //热销
            addIndexMixed(indexMixeds, getCoverImg("hot_sale", response.getHot_sale()));

            // Exactly three entries use the large left tile plus mix_03 and mix_04. Four or more
            // fill mix_01..mix_04, ignoring extra entries. Fewer than three hide the mix row.
            if (indexMixeds.size() == 3) { //特殊UI,第1份数据占左侧大图
                layoutMix.setVisibility(View.VISIBLE);
                layoutMixLeft.setVisibility(View.GONE);
                lyoutMix10.setVisibility(View.VISIBLE);
                tvMixTitle10.setText(StringUtil.getNoNullString(indexMixeds.get(0).getTitle()));
                tvMixSubtitle10.setText(StringUtil.getNoNullString(indexMixeds.get(0).getDesc()));
                ImageLoader.load(context, indexMixeds.get(0).getCover_img(), ivMix10);

                setMixView(mix03, indexMixeds.get(1));
                setMixView(mix04, indexMixeds.get(2));
            } else if (indexMixeds.size() > 3) {
                layoutMix.setVisibility(View.VISIBLE);
                layoutMixLeft.setVisibility(View.VISIBLE);
                lyoutMix10.setVisibility(View.GONE);
                setMixView(mix01, indexMixeds.get(0));
                setMixView(mix02, indexMixeds.get(1));
                setMixView(mix03, indexMixeds.get(2));
                setMixView(mix04, indexMixeds.get(3));
            } else {
                layoutMix.setVisibility(View.GONE);
                if (layoutFlashSale.getVisibility() == View.GONE &&
                        layoutBrandSale.getVisibility() == View.GONE) {
                    layoutMixContent.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The big-coupon and bookmark blocks are shown only when they carry at least one
        // self_cover product, and the bean is stored for the block's click handler.
        if (response.getBig_coupon() != null && response.getBig_coupon().getSelf_cover() != null &&
                response.getBig_coupon().getSelf_cover().size() > 0) {
            bigCoupon = response.getBig_coupon();
            layoutBigCoupon.setVisibility(View.VISIBLE);
            ImageLoader.load(context, response.getBig_coupon().getCover_img(), ivBigCoupon);
            initBigCoupon(response.getBig_coupon().getSelf_cover());
        } else {
            layoutBigCoupon.setVisibility(View.GONE);
        }

        if (response.getBook_mark() != null && response.getBook_mark().getSelf_cover() != null &&
                response.getBook_mark().getSelf_cover().size() > 0) {
            bookMark = response.getBook_mark();
            layoutBookMark.setVisibility(View.VISIBLE);
            ImageLoader.load(context, response.getBook_mark().getCover_img(), ivBookMark);
            initBookMark(response.getBook_mark().getSelf_cover());
        } else {
            layoutBookMark.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the entry's title, description, cover and subhead colour into a mix tile.
     */
    public void setMixView(MyMixItemView mixItemView, IndexMixedResponseBean.IndexMixed item) {
        mixItemView.setViewData(context, item.getTitle(), item.getDesc(), item.getCover_img(), item.getSubhead_color());
    }

    /**
     * Drops entries without a target type or cover image; this is how empty results from
     * getCoverImg are filtered out.
     */
    public void addIndexMixed(List<IndexMixedResponseBean.IndexMixed> indexMixeds, IndexMixedResponseBean.IndexMixed item) {
        if (item != null && !TextUtils.isEmpty(item.getTarget_type()) && !TextUtils.isEmpty(item.getCover_img())) {
            indexMixeds.add(item);
        }
    }


    /**
     * Builds a display entry from the first self_cover item: its cover, title, subtitle and
     * subhead colour, together with the block's own target address. When the block's target type
     * is "set_good" or "material", the caller's key replaces it so the click routes by section. If
     * there is no usable self_cover the returned object is empty, and addIndexMixed then rejects
     * it.
     */
    public IndexMixedResponseBean.IndexMixed getCoverImg(String targetType, IndexMixedResponseBean.IndexMixed mIndexMixed) {
        //优化 修改跳转类型UI
        IndexMixedResponseBean.IndexMixed mReturn = null;
        try {
            mReturn = new IndexMixedResponseBean.IndexMixed();
            if (mIndexMixed != null && mIndexMixed.getSelf_cover() != null &&
                    mIndexMixed.getSelf_cover().size() > 0 && mIndexMixed.getSelf_cover().get(0) != null) {
                mReturn.setCover_img(mIndexMixed.getSelf_cover().get(0).getCover_img());
                mReturn.setTarget_type((mIndexMixed.getTarget_type().equals("set_good") || mIndexMixed.getTarget_type().equals("material")) ? targetType : mIndexMixed.getTarget_type());
                mReturn.setTarget_address(mIndexMixed.getTarget_address());
                mReturn.setTitle(mIndexMixed.getSelf_cover().get(0).getGood_title());
                mReturn.setDesc(mIndexMixed.getSelf_cover().get(0).getSubhead_title());
                mReturn.setSubhead_color(mIndexMixed.getSelf_cover().get(0).getSubhead_color());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mReturn;
    }

    /**
     * A new two-column adapter is attached on every index load. Tapping any flash-sale item opens
     * the flash-sale screen, not the item itself.
     */
    private void initFlashSale(List<CouponGoodsResponseDetailsBean> goodList) {
        GridLayoutManager mGoodGridLayoutManager = new GridLayoutManager(context, 2);
        mGoodGridLayoutManager.setSmoothScrollbarEnabled(true);//可以流畅滑动
        rvFlashSale.setLayoutManager(mGoodGridLayoutManager);
        HomeFlashSaleGoodsAdapter mAdapter = new HomeFlashSaleGoodsAdapter(R.layout.adapter_home_flash_sale);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new StartActivityUtil(context, FlashSaleActivity.class)
                        .startActivity(true);
            }
        });
        mAdapter.setHasStableIds(true);
        rvFlashSale.setAdapter(mAdapter);
        mAdapter.setNewData(goodList);
    }

    /**
     * The brand-sale grid has no item listener; taps reach layout_brand_sale through onRvTouch.
     */
    private void initBrandSale(List<CouponGoodsResponseDetailsBean> goodList) {
        GridLayoutManager mGoodGridLayoutManager = new GridLayoutManager(context, 2);
        mGoodGridLayoutManager.setSmoothScrollbarEnabled(true);//可以流畅滑动
        rvBrandSale.setNestedScrollingEnabled(false);
        rvBrandSale.setLayoutManager(mGoodGridLayoutManager);
        HomeBrandSaleGoodsAdapter mAdapter = new HomeBrandSaleGoodsAdapter(R.layout.adapter_home_brand_sale);
        mAdapter.setHasStableIds(true);
        rvBrandSale.setAdapter(mAdapter);
        mAdapter.setNewData(goodList);
    }

    /**
     * The bookmark and big-coupon grids both use three columns and the same adapter class and item
     * layout, and rely on onRvTouch for taps.
     */
    private void initBookMark(List<CouponGoodsResponseDetailsBean> goodList) {
        GridLayoutManager mGoodGridLayoutManager = new GridLayoutManager(context, 3);
        mGoodGridLayoutManager.setSmoothScrollbarEnabled(true);//可以流畅滑动
        rvBookMark.setLayoutManager(mGoodGridLayoutManager);
        rvBookMark.setNestedScrollingEnabled(false);
        HomeBigCouponGoodsAdapter mAdapter = new HomeBigCouponGoodsAdapter(R.layout.adapter_home_big_coupon);
        mAdapter.setHasStableIds(true);
        rvBookMark.setAdapter(mAdapter);
        mAdapter.setNewData(goodList);
    }

    private void initBigCoupon(List<CouponGoodsResponseDetailsBean> goodList) {
        GridLayoutManager mGoodGridLayoutManager = new GridLayoutManager(context, 3);
        mGoodGridLayoutManager.setSmoothScrollbarEnabled(true);//可以流畅滑动
        rvBigCoupon.setLayoutManager(mGoodGridLayoutManager);
        rvBigCoupon.setNestedScrollingEnabled(false);
        HomeBigCouponGoodsAdapter mAdapter = new HomeBigCouponGoodsAdapter(R.layout.adapter_home_big_coupon);
        mAdapter.setHasStableIds(true);
        rvBigCoupon.setAdapter(mAdapter);
        mAdapter.setNewData(goodList);
    }

    /**
     * Two-page first-run guide under the label "page01", shown once. Page one highlights the
     * category grid with a hint above and a hint below; the lower hint's "next" opens page index 1
     * and its close button removes the guide. Page two highlights the community icon and pushes
     * its arrow down by the toolbar height so it lines up with the icon. Outside taps do not
     * advance either page.
     */
    private void showGuide() {
        mController = NewbieGuide.with(activity)
                .setLabel("page01")//设置引导层标示区分不同引导层
                .alwaysShow(false)//只显示一次
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(vpGridView, HighLight.Shape.ROUND_RECTANGLE, 10, 0, new RelativeGuide(R.layout.view_relative_guide_first_top, Gravity.TOP, 0) {
                            @Override
                            protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                            }
                        })
                        .addHighLight(vpGridView, HighLight.Shape.ROUND_RECTANGLE, 10, 0, new RelativeGuide(R.layout.view_relative_guide_first, Gravity.BOTTOM, 100) {
                            @Override
                            protected void onLayoutInflated(View view) {
                                super.onLayoutInflated(view);
                                TextView tvNext = view.findViewById(R.id.tv_next);
                                ImageView ivClose = view.findViewById(R.id.iv_close);
                                tvNext.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        if (mController != null) {
                                            mController.showPage(1);
                                        }
                                    }
                                });
                                ivClose.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        if (mController != null) {
                                            mController.remove();
                                        }
                                    }
                                });

                            }

                            @Override
                            protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                            }
                        })
                        .setEverywhereCancelable(false))
                .addGuidePage(//添加第二个引导页
                        GuidePage.newInstance()
                                .addHighLight(ivCommunity, HighLight.Shape.CIRCLE, 2)//设置高亮的区域
                                .setLayoutRes(R.layout.view_relative_guide_second)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        RTextView tvKnow = view.findViewById(R.id.tv_know);
                                        ImageView ivClose = view.findViewById(R.id.iv_close);
                                        ImageView ivTop = view.findViewById(R.id.iv_top);
                                        LinearLayout.LayoutParams paramLine = (LinearLayout.LayoutParams) ivTop.getLayoutParams();
                                        paramLine.topMargin = toolbar.getHeight();
                                        ivTop.setLayoutParams(paramLine);
                                        tvKnow.setOnClickListener(new NoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View v) {
                                                if (controller != null) {
                                                    controller.remove();
                                                }
                                            }
                                        });
                                        ivClose.setOnClickListener(new NoDoubleClickListener() {
                                            @Override
                                            public void onNoDoubleClick(View v) {
                                                if (controller != null) {
                                                    controller.remove();
                                                }
                                            }
                                        });

                                    }
                                })
                                .setEverywhereCancelable(false)//点击任意位置不跳转到下一个页面
                )
                .show();
    }


    /**
     * Cancelling the countdown stops onTick from updating the label after the fragment is
     * destroyed, and the frame animation is stopped with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (mAnim != null && mAnim.isRunning()) {
                mAnim.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True means the scroll view was last seen at rest; showBottomSVGA flips it after each slide
     * animation.
     */
    boolean scrollStateOld = true;

}

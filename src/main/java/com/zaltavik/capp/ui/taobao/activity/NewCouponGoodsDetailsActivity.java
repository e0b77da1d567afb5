/*
 * Shows one goods item received as the "coupon_goods_info" intent extra. getTbkGoodInfo fetches
 * its details. showTbkGoodInfo then fills in price, shop, coupon, reward buttons, the image banner
 * and an HTML details page, and starts recommendation paging through initBanner. Scroll position
 * drives the top bar's fade, its icons and which of the three tabs is selected, and tab taps
 * scroll to the matching section. Buy and share taps both pass through tbkAuth, which may first
 * run an asynchronous authorization; currentType carries the chosen action through those callbacks
 * to jumpTbk or CreateShareActivity. A browse countdown run by handlerCountDownTimer requests a
 * shopping reward when it ends, and onDestroy reports sid and releases the receiver, the handlers
 * and the WebView.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.badoo.mobile.util.WeakHandler;
import com.baichuan.nb_trade.AlibcTrade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.CouponGoodsDetailsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.presenter.taobao.CouponGoodsDetailsPresenter;
import com.zaltavik.capp.test.bean.PintuanHomeBannerBean;
import com.zaltavik.capp.ui.home.adapter.pictureselector.GlideEngine;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.taobao.adapter.GoShoppingAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.EncodeUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.MediaPlayerUtils;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.ShareUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TbkUtils;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.sharemoreimage.Tools;
import com.zaltavik.capp.widget.CommonSubscriber;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;
import com.zaltavik.capp.widget.MyCustomTabView;
import com.zaltavik.capp.widget.SimpleRoundProgress;
import com.zaltavik.capp.widget.XRecyclerView;
import com.zaltavik.capp.widget.popup.RedPackageGetProcessPopup;
import com.stx.xhb.androidx.XBanner;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of CouponGoodsDetailsContract. Each show*, *Success and *Error method is a
 * presenter callback, and several of them dismiss the loading dialog that the matching request
 * opened before it was sent.
 */
public class NewCouponGoodsDetailsActivity extends BaseActivity<CouponGoodsDetailsPresenter> implements CouponGoodsDetailsContract.View {
    @BindView(R.id.roll_view_pager)
    XBanner rollViewPager;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.layout_coupon)
    FixedAspectRatioLinerLayout layoutCoupon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_buy_give)
    RTextView tvBuyGive;
    @BindView(R.id.tv_share_get)
    RTextView tvShareGet;
    @BindView(R.id.layout_buy_withshare)
    LinearLayout layoutBuyWithshare;
    @BindView(R.id.tv_only_buy)
    TextView tvOnlyBuy;
    @BindView(R.id.layout_only_buy)
    RLinearLayout layoutOnlyBuy;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_bar)
    LinearLayout layoutBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_shop)
    ImageView ivShareShop;
    @BindView(R.id.tv_shop_logo)
    RTextView tvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_image)
    RImageView ivShopImage;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tab_shop)
    MyCustomTabView tabShop;
    @BindView(R.id.tab_details)
    MyCustomTabView tabDetails;
    @BindView(R.id.tab_recommend)
    MyCustomTabView tabRecommend;
    @BindView(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.relativeLayout_bar)
    RelativeLayout relativeLayoutBar;
    @BindView(R.id.rv_recommend)
    XRecyclerView rvRecommend;
    @BindView(R.id.layout_shop)
    RelativeLayout layoutShop;
    @BindView(R.id.layout_recommend)
    RelativeLayout layoutRecommend;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.refreshHorizontal)
    SmartRefreshHorizontal refreshHorizontal;
    @BindView(R.id.tv_red_envelope_num)
    TextView tvRedEnvelopeNum;
    @BindView(R.id.iv_browse_bindwx)
    ImageView ivBrowseBindwx;
    @BindView(R.id.iv_browse_finish)
    ImageView ivBrowseFinish;
    @BindView(R.id.mX5WebView)
    WebView mX5WebView;
    @BindView(R.id.layout_update_guide)
    RRelativeLayout layoutUpdateGuide;
    @BindView(R.id.iv_browse_ing)
    ImageView ivBrowseIng;
    @BindView(R.id.tv_browse_tip)
    TextView tvBrowseTip;
    @BindView(R.id.layout_browse)
    FrameLayout layoutBrowse;
    @BindView(R.id.simpleRoundProgress)
    SimpleRoundProgress simpleRoundProgress;
    /**
     * The goods passed in by intent. Every presenter request reads goods_id, good_type, goods_sign
     * or search_id from this object. It is non-null once initEventAndData passes its check.
     * showTbkGoodInfo and initBanner write the share reward number and the image list back into
     * it, so the copy handed to CreateShareActivity carries them.
     */
    private CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean;
    private GoShoppingAdapter goShoppingAdapter;
    /**
     * 0 means buy and 1 means share. doClick sets it before tbkAuth, and showTbkAuth and
     * checkPddAuthSuccess read it again after an asynchronous authorization, so the user's
     * original choice survives the round trip.
     */
    private int currentType;
    /**
     * -1 means no tab has been selected yet, so the first setSelectedTabPosition(0) is not
     * swallowed by its equality check.
     */
    private int lastTabPosition = -1;
    /**
     * One-based page of the recommendation list. It is raised before each load-more request and
     * lowered again in showTbkRecommendError when a later page fails.
     */
    private int currentPage = 1;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Ticks left in the browse countdown. At one tick per 50 ms, 300 ticks last about 15 seconds.
     * The ring shows 300 - count, so count 240 displays progress 60 of 300.
     */
    private int count = 300;
    private ViewSkeletonScreen skeletonScreen;
    /**
     * Id returned with each recommendation page and sent back with the next request. It is null
     * for the very first request and is only replaced when a response carries a list.
     */
    private String listId;
    /**
     * Collection record id from the server. A value above zero means the goods is collected and is
     * the id sent when removing it. Zero or below means not collected and makes the next tap add
     * it.
     */
    private int is_collect;
    /**
     * Taken from the goods details. It goes with the reward request at the end of the countdown,
     * and onDestroy reports it when it is not empty.
     */
    private String sid;
    /**
     * Message 2 is one countdown tick. It decrements count, redraws the ring and posts itself
     * again after 50 ms. At zero it switches to the finished icon and requests the reward; no
     * further tick is posted, so the reward is asked for only once per chain. An exception thrown
     * before the re-post ends the chain, because the catch only prints it.
     */
    private WeakHandler handlerCountDownTimer = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 2:
                        if (count > 0) {
                            count--;
                            simpleRoundProgress.setMax(300);
                            simpleRoundProgress.setProgress(300 - count);
                            handlerCountDownTimer.sendEmptyMessageDelayed(2, 50);
                        } else {
                            simpleRoundProgress.setProgress(300);
                            ivBrowseIng.setVisibility(View.GONE);
                            ivBrowseBindwx.setVisibility(View.GONE);
                            ivBrowseFinish.setVisibility(View.VISIBLE);
                            LoadingDialogUtils.show(mContext);
                            // The loading dialog shown just above is dismissed in
                            // tbkActivityShoppingRewardSuccess.
                            mPresenter.getTbkActivityShoppingReward(couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type(), sid);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The goods must arrive as a Serializable extra. Without it the page shows a toast and
        // closes, and none of the setup below runs.
        couponGoodsResponseDetailsBean = (CouponGoodsResponseDetailsBean) getIntent().getSerializableExtra("coupon_goods_info");
        if (couponGoodsResponseDetailsBean == null) {
            showShortToast("获取商品失败");
            onBackPressedSupport();
            return;
        }
        // Horizontal pulling stays off until initBanner knows how many images the banner has.
        refreshHorizontal.setEnableRefresh(false);
        refreshHorizontal.setEnableLoadMore(false);
        // A skeleton placeholder covers layoutMain until showTbkGoodInfo or showTbkGoodInfoError
        // hides it.
        skeletonScreen = Skeleton.bind(layoutMain)
                .load(R.layout.activity_view_skeleton)
                .show();
        // The details result arrives in showTbkGoodInfo, which goes on to start the banner and
        // recommendation paging.
        mPresenter.getTbkGoodInfo(couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type(), couponGoodsResponseDetailsBean.getGoods_sign(), couponGoodsResponseDetailsBean.getSearch_id());
        // The bar starts fully transparent over the banner; the scroll listener below fades it in.
        layoutBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // Maps the vertical scroll offset to three zones. At zero the bar is transparent with
        // white icons. Up to the banner height plus the bar height, the background fades in and
        // the icons crossfade. Beyond that the bar is opaque, and the selected tab follows the
        // section under the bar.
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect bounds = new Rect();
                nsvView.getHitRect(bounds);
                // The back-to-top button appears once the scroll passes the top of the details
                // title and hides again above it. The visibility checks keep it from being set
                // again on every scroll event.
                if (scrollY <= tvDetailsTitle.getY() && ivToTop.getVisibility() == View.VISIBLE) {
                    ivToTop.setVisibility(View.GONE);
                } else if (scrollY > tvDetailsTitle.getY() && ivToTop.getVisibility() == View.GONE) {
                    ivToTop.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    layoutBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    layoutTab.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.icon_fan_shop);
                    ivShareShop.setImageResource(R.mipmap.icon_share_white_new);
                    ivBack.setImageAlpha(255);
                    ivShareShop.setImageAlpha(255);
                    setSelectedTabPosition(0);
                } else if (scrollY <= rollViewPager.getHeight() + relativeLayoutBar.getHeight()) {
                    // Progress through the banner plus the bar. For example, a banner of 900 px
                    // plus a bar of 100 px with scrollY 450 gives offset 0.45 and a background
                    // alpha of 114.
                    float offset = (float) Math.abs(scrollY) / (rollViewPager.getHeight() + relativeLayoutBar.getHeight());
                    int alpha = (int) (offset * 255);
                    // 设置颜色
                    layoutBar.setBackgroundColor(Color.argb(((offset >= 0.9F) || (alpha > 255)) ? 255 : alpha, 255, 255, 255));
                    // The tabs stay hidden within the first 15 pixels of scrolling.
                    if (scrollY > 15) {
                        layoutTab.setVisibility(View.VISIBLE);
                    } else {
                        layoutTab.setVisibility(View.INVISIBLE);
                    }
                    // Past halfway the dark icons fade in: offset 0.75 gives 255 * 0.5 = 127.
                    // Below halfway the white icons fade out: offset 0.25 gives 127 as well.
                    // Values above 240 snap to 255 and values below 15 snap to 0.
                    if (offset > 0.5) {
                        alpha = (int) (255 * (offset * 2 - 1));
                        ivBack.setImageResource(R.mipmap.icon_fan_black);
                        ivShareShop.setImageResource(R.mipmap.icon_share_black);
                        ivBack.setImageAlpha(alpha > 240 ? 255 : (alpha < 15 ? 0 : alpha));
                        ivShareShop.setImageAlpha(alpha > 240 ? 255 : (alpha < 15 ? 0 : alpha));
                    } else {
                        ivBack.setImageResource(R.mipmap.icon_fan_shop);
                        ivShareShop.setImageResource(R.mipmap.icon_share_white_new);
                        alpha = (int) (255 * (1 - offset * 2));
                        ivBack.setImageAlpha(alpha > 240 ? 255 : (alpha < 15 ? 0 : alpha));
                        ivShareShop.setImageAlpha(alpha > 240 ? 255 : (alpha < 15 ? 0 : alpha));
                    }
                    setSelectedTabPosition(0);
                } else {
                    layoutTab.setVisibility(View.VISIBLE);
                    layoutBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.icon_fan_black);
                    ivShareShop.setImageResource(R.mipmap.icon_share_black);
                    ivBack.setImageAlpha(255);
                    ivShareShop.setImageAlpha(255);
                    // The tab is chosen by comparing scrollY with each section's top minus the bar
                    // height. These are the same targets the tab taps in doClick scroll to, so a
                    // tapped tab lands in its own zone.
                    if (scrollY < (int) tvDetailsTitle.getY() - layoutBar.getHeight()) {
                        setSelectedTabPosition(0);
                    } else if (scrollY >= (int) tvDetailsTitle.getY() - layoutBar.getHeight() && scrollY < (int) layoutRecommend.getY() - layoutBar.getHeight()) {
                        setSelectedTabPosition(1);
                    } else {
                        setSelectedTabPosition(2);
                    }
                }
            }
        });
        tabShop.setTitle("商品");
        tabDetails.setTitle("详情");
        tabRecommend.setTitle("推荐");
        // Reset so the next call cannot be skipped as a repeat of an earlier position.
        lastTabPosition = -1;
        setSelectedTabPosition(0);
        // Unregistered with the same action in onDestroy.
        BroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Called from showTbkGoodInfo with the detail images and the main picture. Each URL goes into
     * two parallel lists, one for the banner and one for the full-screen preview, so banner
     * position n previews the same image. With a null or empty list the banner is left unset, but
     * recommendations and paging still start below.
     */
    public void initBanner(List<String> urllist, String imgurl) {
        if (urllist != null && urllist.size() > 0) {
            try {
                // Stores the images on the intent goods so the object later passed to
                // CreateShareActivity carries them.
                couponGoodsResponseDetailsBean.setSmall_images(urllist);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<LocalMedia> selectList = new ArrayList<>();
            final List<PintuanHomeBannerBean> bannerList = new ArrayList<>();
            for (String url : urllist) {
                selectList.add(new LocalMedia(url, 1000, PictureMimeType.ofImage(), null));
                bannerList.add(new PintuanHomeBannerBean(url));
            }
            // The main picture, when present, becomes the last banner page after the detail
            // images.
            if (!TextUtils.isEmpty(imgurl)) {
                selectList.add(new LocalMedia(imgurl, 1000, PictureMimeType.ofImage(), null));
                bannerList.add(new PintuanHomeBannerBean(imgurl));
            }
            // Horizontal load-more, pulling past the end, is allowed only on the last page. With a
            // single image that page is showing from the start, so it is enabled here;
            // onPageSelected handles every later page change.
            if (bannerList.size() == 1) {
                refreshHorizontal.setEnableLoadMore(true);
            } else {
                refreshHorizontal.setEnableLoadMore(false);
            }
            refreshHorizontal.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Pulling past the last image just ends the gesture and scrolls the page to
                    // the details section.
                    refreshHorizontal.finishLoadMore();
                    try {
                        nsvView.smoothScrollTo(0, (int) tvDetailsTitle.getY() - layoutBar.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rollViewPager.setBannerData(bannerList);
            rollViewPager.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.load(mContext, bannerList.get(position).getImg(), imageView);
                }
            });
            rollViewPager.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The preview opens at the tapped index over selectList, which lines up one to
                    // one with bannerList.
                    PictureSelector.create(mContext)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreviewWithLookmore(position, selectList);
                }
            });
            rollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Enables the pull only on the last page. For example, with 4 images that is
                    // position 3.
                    if (bannerList.size() == position + 1) {
                        refreshHorizontal.setEnableLoadMore(true);
                    } else {
                        refreshHorizontal.setEnableLoadMore(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Both run even when no images arrived, so the recommendation list depends only on
        // showTbkGoodInfo reaching this method.
        initRecommend();
        initRefresh();
    }

    // 注册监听
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the preview delete-position action from the picture preview scrolls
            // to the details section, the same target used when pulling past the last banner
            // image.
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    try {
                        nsvView.smoothScrollTo(0, (int) tvDetailsTitle.getY() - layoutBar.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Pull-to-refresh is off and only load-more pages the list. The first page is requested here,
     * so each call restarts paging at page 1.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showTbkRecommendError lowers it again if
                // this page fails.
                currentPage++;
                mPresenter.getTbkRecommend(currentPage, couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type(), couponGoodsResponseDetailsBean.getGoods_sign(), listId);
            }
        });
        currentPage = 1;
        mPresenter.getTbkRecommend(currentPage, couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type(), couponGoodsResponseDetailsBean.getGoods_sign(), listId);
    }

    /**
     * Sets up a two-column grid. Nested scrolling is turned off so the list moves with the
     * surrounding NestedScrollView instead of scrolling on its own.
     */
    private void initRecommend() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvRecommend.setLayoutManager(gridLayoutManager);
        goShoppingAdapter = new GoShoppingAdapter(R.layout.adapter_home_recommend_item_good);
        rvRecommend.setNestedScrollingEnabled(false);
        goShoppingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Both handlers are cleared before the tapped goods opens in a new instance of
                    // this activity. This stops the countdown, so this page does not request a
                    // reward while the other page is showing.
                    if (handlerCountDownTimer != null) {
                        handlerCountDownTimer.removeCallbacksAndMessages(null);
                    }
                    if (slideHandler != null) {
                        slideHandler.removeCallbacksAndMessages(null);
                    }
                    // This local variable shadows the field; the goods shown on this page stay
                    // unchanged.
                    CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                    new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                            .putExtra("coupon_goods_info", couponGoodsResponseDetailsBean)
                            .startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvRecommend.setAdapter(goShoppingAdapter);
    }

    /**
     * Called on every scroll event. Returning early when the position has not changed avoids
     * redrawing the tabs each time. A position other than 0 to 2 clears all three tabs but is
     * still stored.
     */
    public void setSelectedTabPosition(int position) {
        try {
            if (position == lastTabPosition) {
                return;
            }
            tabShop.setTabSelected(mContext, false);
            tabDetails.setTabSelected(mContext, false);
            tabRecommend.setTabSelected(mContext, false);
            switch (position) {
                case 0:
                    tabShop.setTabSelected(mContext, true);
                    break;
                case 1:
                    tabDetails.setTabSelected(mContext, true);
                    break;
                case 2:
                    tabRecommend.setTabSelected(mContext, true);
                    break;
            }
            lastTabPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void intSmartRefreshLayout() {
    }

    /**
     * Handles every clickable view on the page. A click is dropped when AntiShake.check flags its
     * view id.
     */
    @OnClick({R.id.layout_coupon, R.id.tv_buy_give, R.id.tv_only_buy
            , R.id.iv_back, R.id.iv_share_shop, R.id.tv_share_get
            , R.id.tv_kefu, R.id.iv_to_top, R.id.tab_shop
            , R.id.tab_details, R.id.tab_recommend, R.id.tv_collect
            , R.id.layout_rule, R.id.layout_browse, R.id.layout_update_guide})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_update_guide:
                // The member page URL carries the saved token and the current time in
                // milliseconds.
                String token = App.getAppComponent().preferencesHelper().getToken();
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/joinUs" + "?token=" + token + "&et=" + TimeUtils.getNowMills())
                        .putExtra("weburl_title", "成为会员")
                        .putExtra("web_type", 2)
                        .startActivity(true);
                break;
            // All three purchase entries set currentType to 0 before the shared authorization
            // path.
            case R.id.tv_only_buy:
            case R.id.layout_coupon:
            case R.id.tv_buy_give:
                currentType = 0;
                tbkAuth();
                break;
            case R.id.layout_rule:
                RedPackageGetProcessPopup redPackageGetProcessPopup = new RedPackageGetProcessPopup(mContext);
                redPackageGetProcessPopup.setPopupGravity(Gravity.TOP);
                redPackageGetProcessPopup.setOutSideDismiss(true);
                redPackageGetProcessPopup.setOutSideTouchable(false);
                redPackageGetProcessPopup.setAlignBackground(true);
                redPackageGetProcessPopup.setAlignBackgroundGravity(Gravity.BOTTOM);
                // The popup is shown relative to the layout_bottom view.
                redPackageGetProcessPopup.showPopupWindow(R.id.layout_bottom);
                break;
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.tv_kefu:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/serverCenter")
                        .putExtra("weburl_title", "客服")
                        .putExtra("web_type", 100)
                        .startActivity(true);
                break;
            // Toggles collection. If is_collect is above zero, a delete with that id is sent;
            // otherwise an add with the goods fields is sent. The success callbacks update
            // is_collect and the icon and close the loading dialog.
            case R.id.tv_collect:
                if (couponGoodsResponseDetailsBean == null) {
                    return;
                }
                LoadingDialogUtils.show(mContext);
                CollectRequestBean collectRequestBean = new CollectRequestBean();
                collectRequestBean.setGoods_id(couponGoodsResponseDetailsBean.getGoods_id());
                collectRequestBean.setConllect_type("9");
                if (is_collect > 0) {
                    collectRequestBean.setId(is_collect + "");
                    mPresenter.deleteMemberGoodCollectOne(collectRequestBean);
                } else {
                    collectRequestBean.setGood_type(couponGoodsResponseDetailsBean.getGood_type());
                    collectRequestBean.setSearch_id(couponGoodsResponseDetailsBean.getSearch_id());
                    collectRequestBean.setGoods_sign(couponGoodsResponseDetailsBean.getGoods_sign());
                    collectRequestBean.setItem_title(couponGoodsResponseDetailsBean.getTitle());
                    collectRequestBean.setItem_img(couponGoodsResponseDetailsBean.getPict_url());
                    collectRequestBean.setGood_price(couponGoodsResponseDetailsBean.getPrice_after_discount());
                    collectRequestBean.setCoupon_share_url(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getCoupon_share_url()));
                    collectRequestBean.setUrl(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getUrl()));
                    collectRequestBean.setClick_url(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getClick_url()));
                    mPresenter.addMemberGoodCollect(collectRequestBean);
                }
                break;
            // Both share entries set currentType to 1, so the same authorization path ends at
            // CreateShareActivity instead of jumpTbk.
            case R.id.iv_share_shop:
            case R.id.tv_share_get:
                if (couponGoodsResponseDetailsBean == null) {
                    return;
                }
                currentType = 1;
                tbkAuth();
                break;
            case R.id.iv_to_top:
                // fullScroll jumps to the top. The button is hidden at once here rather than
                // waiting for the scroll listener.
                nsvView.fullScroll(NestedScrollView.FOCUS_UP);
                ivToTop.setVisibility(View.GONE);
                break;
            case R.id.tab_shop:
                try {
                    nsvView.smoothScrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tab_details:
                try {
                    // Subtracting the bar height keeps the section title below the opaque bar.
                    nsvView.smoothScrollTo(0, (int) tvDetailsTitle.getY() - layoutBar.getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tab_recommend:
                try {
                    nsvView.smoothScrollTo(0, (int) layoutRecommend.getY() - layoutBar.getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // layoutBrowse is made unclickable by startBrower and by the linked-id branch of
            // shoppingTimingError. Only the other branch of shoppingTimingError makes this tap
            // reach the WeChat login.
            case R.id.layout_browse:
                MainActivity.isWXLogin = true;
                StringUtil.wxLogin(mContext);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_good_details_new;
    }

    /**
     * Presenter callback for getTbkGoodInfo. The parameter shadows the field, so the screen is
     * filled from the server copy and only selected values are written back to the intent goods.
     * If good_info is null, initBanner is never called, so no banner or recommendations appear.
     * Each block sits in its own try, so a failure in one does not stop the next.
     */
    @Override
    public void showTbkGoodInfo(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        if (couponGoodsResponseDetailsBean == null) {
            return;
        }
        if (couponGoodsResponseDetailsBean.getGood_info() != null) {
            try {
                tvSale.setText("月售：" + StringUtil.getTrueNumber(couponGoodsResponseDetailsBean.getGood_info().getVolume()) + "件");
                StringUtil.setCenterLineText(tvOriginalPrice, "¥" + couponGoodsResponseDetailsBean.getGood_info().getReserve_price());
                StringUtil.setPriceShow(mContext, tvPrice, couponGoodsResponseDetailsBean.getGood_info().getPrice_after_discount());
                StringUtil.getTextStrFormat(tvTitle, "AA", couponGoodsResponseDetailsBean.getGood_info().getTitle());
                ivIcon.setImageResource(StringUtil.getTbkIconByType(couponGoodsResponseDetailsBean.getGood_info().getUser_type()));
                tvRedEnvelopeNum.setText(couponGoodsResponseDetailsBean.getGood_info().getRed_envelope_num() + "红包");
                if (TextUtils.isEmpty(couponGoodsResponseDetailsBean.getGood_info().getShop_title())) {
                    layoutShop.setVisibility(View.GONE);
                } else {
                    layoutShop.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, couponGoodsResponseDetailsBean.getGood_info().getShop_img_url(), ivShopImage);
                    tvShopName.setText(couponGoodsResponseDetailsBean.getGood_info().getShop_title());
                    tvShopLogo.setText(StringUtil.getTbkNameByType(couponGoodsResponseDetailsBean.getGood_info().getUser_type()));
                }
                // The coupon strip shows only when has_coupon is true, with the amount and its
                // start-to-end dates.
                if (couponGoodsResponseDetailsBean.getGood_info().isHas_coupon()) {
                    layoutCoupon.setVisibility(View.VISIBLE);
                    tvCouponAmount.setText(StringUtil.getNoLastZero(couponGoodsResponseDetailsBean.getGood_info().getCoupon_amount()));
                    tvTime.setText(TimeUtils.getTrueDate(couponGoodsResponseDetailsBean.getGood_info().getCoupon_start_time()) + "-" + TimeUtils.getTrueDate(couponGoodsResponseDetailsBean.getGood_info().getCoupon_end_time()));
                } else {
                    layoutCoupon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            initBanner(couponGoodsResponseDetailsBean.getGood_info().getSmall_images(), couponGoodsResponseDetailsBean.getGood_info().getPict_url());
        }
        try {
            // The buttons depend on is_shoppers. A value of 1 shows buy and share buttons with
            // both reward numbers and hides the upgrade guide. Any other value, or no saved user,
            // shows a single buy button and the guide.
            UserInfoResponBean userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
            if (userInfoResponBean != null && userInfoResponBean.getIs_shoppers() == 1) {
                layoutUpdateGuide.setVisibility(View.GONE);
                layoutBuyWithshare.setVisibility(View.VISIBLE);
                layoutOnlyBuy.setVisibility(View.GONE);
                tvShareGet.setText(EncodeUtils.htmlDecode("分享赚" + "<font>" + "<big>" + StringUtil.getNoLastZero(couponGoodsResponseDetailsBean.getGood_info().getShare_red_envelope_num()) + "</big>" + "</font>" + "红包"));
                tvBuyGive.setText(EncodeUtils.htmlDecode("自买赚" + "<font>" + "<big>" + StringUtil.getNoLastZero(couponGoodsResponseDetailsBean.getGood_info().getRed_envelope_num()) + "</big>" + "</font>" + "红包"));
            } else {
                layoutUpdateGuide.setVisibility(View.VISIBLE);
                layoutBuyWithshare.setVisibility(View.GONE);
                layoutOnlyBuy.setVisibility(View.VISIBLE);
                tvOnlyBuy.setText("送" + StringUtil.getNoLastZero(couponGoodsResponseDetailsBean.getGood_info().getRed_envelope_num()) + "红包");
            }
            // this. writes to the field, which CreateShareActivity later receives.
            this.couponGoodsResponseDetailsBean.setShare_red_envelope_num(couponGoodsResponseDetailsBean.getGood_info().getShare_red_envelope_num());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without detail images only the details page is skipped; is_collect, the collect icon, sid
        // and the browse area are still updated for this goods.
        if (couponGoodsResponseDetailsBean.getImage() != null && couponGoodsResponseDetailsBean.getImage().size() > 0) {
            initGoodDetails(couponGoodsResponseDetailsBean.getImage());
        }
        // Seeds the collection state from the server, so the first tap on tv_collect adds or
        // deletes correctly.
        is_collect = couponGoodsResponseDetailsBean.getIs_collect();
        setCollectIcon();
        tvBrowseTip.setVisibility(View.GONE);
        sid = couponGoodsResponseDetailsBean.getSid();
        // The browse area stays hidden until a shopping-timing or member callback shows it.
        layoutBrowse.setVisibility(View.GONE);
    }

    /**
     * Puts the browse area into its running state. It is made unclickable, so the bind tap in
     * doClick cannot fire during the countdown.
     */
    public void startBrower() {
        layoutBrowse.setVisibility(View.VISIBLE);
        ivBrowseIng.setVisibility(View.VISIBLE);
        ivBrowseBindwx.setVisibility(View.GONE);
        layoutBrowse.setClickable(false);
        ivBrowseFinish.setVisibility(View.GONE);
    }

    /**
     * Loads a bundled HTML page. Once the page finishes, a script appends one img element per URL
     * to the element with id goods_image; that element can only be reached after loading
     * completes. Returning false from shouldOverrideUrlLoading keeps any navigation inside this
     * WebView.
     */
    public void initGoodDetails(final List<String> contentList) {
        try {
            mX5WebView.getSettings().setJavaScriptEnabled(true);
            mX5WebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    try {
                        StringBuilder htmlSB = new StringBuilder();
                        for (String url : contentList) {
                            // 转义反斜杠和单引号，避免图片地址破坏注入的脚本
                            String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
                            htmlSB.append(" var img = document.createElement('img');");
                            htmlSB.append("img.src = '" + safeUrl + "';");
                            htmlSB.append("mdiv.appendChild(img);");
                        }
                        // All appends run in a single javascript: URL, so they share the mdiv
                        // variable declared at its start.
                        mX5WebView.loadUrl("javascript:(function() {" +
                                "var mdiv = document.getElementById('goods_image'); " +
                                htmlSB.toString() +
                                "})()");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The page load starts after the client is set, so onPageFinished is received for it.
            mX5WebView.loadUrl("file:///android_asset/goods_detailes.html");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only removes the skeleton. initBanner is never reached on this path, so no banner or
     * recommendations are loaded.
     */
    @Override
    public void showTbkGoodInfoError() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * The returned id becomes is_collect, so the next tap deletes that record; a null response
     * keeps the old value. Event 1023 is posted on RxBus with an empty payload.
     */
    @Override
    public void addMemberGoodCollectSuccess(NewBaseResponse newBaseResponse) {
        if (newBaseResponse != null) {
            is_collect = newBaseResponse.getId();
        }
        RxBus.getDefault().post(new SendEvent("", 1023));
        LoadingDialogUtils.dismissDialog_ios();
        setCollectIcon();
    }

    /**
     * Posts the same event 1023 as a successful add, then clears is_collect so the next tap adds
     * the goods again.
     */
    @Override
    public void deleteMemberGoodCollectOneSuccess() {
        RxBus.getDefault().post(new SendEvent("", 1023));
        LoadingDialogUtils.dismissDialog_ios();
        is_collect = 0;
        setCollectIcon();
    }

    /**
     * Picks the collected or uncollected icon from is_collect. setBounds is needed because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's own
     * bounds. The icon is placed above the text.
     */
    public void setCollectIcon() {
        Drawable drawableLeft;
        if (is_collect > 0) {
            drawableLeft = getResources().getDrawable(R.mipmap.icon_collectioned_new);
        } else {
            drawableLeft = getResources().getDrawable(R.mipmap.icon_uncollection_new);
        }
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawableLeft, null, null);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(layoutBar, true) makes ImmersionBar fit the transparent bar below the status
        // bar, and dark status bar icons stay readable over the white background it fades to.
        ImmersionBar.with(this)
                .titleBar(layoutBar, true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * When a sid was received, a stathopping request reports it before teardown; its result is not
     * used beyond its own subscriber. After super.onDestroy, the receiver is unregistered, pending
     * messages on both handlers are removed and the WebView is destroyed.
     */
    @Override
    protected void onDestroy() {
        try {
            if (!TextUtils.isEmpty(sid)) {
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                RetrofitHelper retrofitHelper = App.getAppComponent().retrofitHelper();
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.setSid(sid);
                compositeDisposable.add(retrofitHelper.stathopping(baseRequest)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(null, false, false) {
                            @Override
                            public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.clear();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.clear();
                                }
                            }
                        }));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            if (broadcastReceiver != null) {
                BroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
            }
            // Removing pending ticks stops the countdown, so no tick touches views or requests a
            // reward after the page is gone.
            if (handlerCountDownTimer != null) {
                handlerCountDownTimer.removeCallbacksAndMessages(null);
            }
            if (slideHandler != null) {
                slideHandler.removeCallbacksAndMessages(null);
            }
            if (mX5WebView != null) {
                mX5WebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 淘宝登录
     */
    public void showLogin() {
        // Goes straight to the authorization dialog if a login already exists; otherwise the
        // dialog follows a successful login. A failed login does nothing, so no purchase or share
        // starts.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            showAuthDialog();
            return;
        }
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                //登录成功
                showAuthDialog();
            }

            @Override
            public void onFailure(int i, String s) {
                //登录失败
            }
        });
    }

    /**
     * 淘宝授权
     */
    public void showAuthDialog() {
        // On success, the auth code goes to the presenter and its result arrives in showTbkAuth,
        // which resumes the pending action. On error, a retry toast is shown and TbkUtils.logout
        // is called.
        TopAuth.showAuthDialog(mContext, R.mipmap.login_icon, "优选", "TB_APP_KEY_PLACEHOLDER", new AuthCallback() {
            @Override
            public void onSuccess(String authCode, String resultCode) {
                LoadingDialogUtils.show(mContext);
                mPresenter.tbkAuth(authCode);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showShortToast("请重试!");
                TbkUtils.logout();
            }
        });
    }

    /**
     * 拼多多登录
     */
    public void showPddLogin() {
        // The link comes back in ceatePddTglinkSuccess, which closes this dialog.
        LoadingDialogUtils.show(mContext);
        mPresenter.ceatePddTglink();
    }

    /**
     * Branches on good_type. Type 2 checks the saved is_pdd_auth flag; any other value checks
     * is_tbk_auth. Authorized users go straight to CreateShareActivity for currentType 1 or to
     * jumpTbk otherwise. Others start the matching authorization, which later resumes the same
     * choice. Expects couponGoodsResponseDetailsBean to be set.
     */
    public void tbkAuth() {
        UserInfoResponBean userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (StringUtil.getNumberByString(couponGoodsResponseDetailsBean.getGood_type()) == 2) {
            if (userInfoResponBean != null && userInfoResponBean.getIs_pdd_auth() == 1) {
                if (currentType == 1) {
                    new StartActivityUtil(mContext, CreateShareActivity.class).putExtra("coupon_goods_info", couponGoodsResponseDetailsBean).startActivity(true);
                } else {
                    jumpTbk();
                }
            } else {
                LoadingDialogUtils.show(mContext);
                mPresenter.checkPddAuth();
            }
        } else {
            if (userInfoResponBean != null && userInfoResponBean.getIs_tbk_auth() == 1) {
                if (currentType == 1) {
                    new StartActivityUtil(mContext, CreateShareActivity.class).putExtra("coupon_goods_info", couponGoodsResponseDetailsBean).startActivity(true);
                } else {
                    jumpTbk();
                }
            } else {
                showLogin();
            }
        }
    }

    /**
     * The loading dialog is closed in showIdPrivilege, or here if building the request throws.
     */
    public void jumpTbk() {
        try {
            LoadingDialogUtils.show(mContext);
            mPresenter.getIdPrivilege(couponGoodsResponseDetailsBean.getGood_type(), couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getSearch_id(), couponGoodsResponseDetailsBean.getGoods_sign());
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtils.dismissDialog_ios();
        }
    }

    /**
     * Marks the cached user as authorized, stores the relation id, continues the pending share or
     * purchase, and then saves the user info. The special id is only overwritten when the response
     * carries a non-empty one.
     */
    @Override
    public void showTbkAuth(NewBaseResponse newBaseResponse) {
        LoadingDialogUtils.dismissDialog_ios();
        if (newBaseResponse == null) return;
        DataManager dataManager = App.getAppComponent().getDataManager();
        UserInfoResponBean userInfoResponBean = dataManager.getUserInfoResponBean();
        if (userInfoResponBean != null) {
            userInfoResponBean.setIs_tbk_auth(1);
            userInfoResponBean.setRelation_id(newBaseResponse.getRelation_id());
            if (currentType == 1) {
                new StartActivityUtil(mContext, CreateShareActivity.class).putExtra("coupon_goods_info", couponGoodsResponseDetailsBean).startActivity(true);
            } else {
                jumpTbk();
            }
            if (!TextUtils.isEmpty(newBaseResponse.getSpecial_id())) {
                userInfoResponBean.setSpecial_id(newBaseResponse.getSpecial_id());
            }
        }
        dataManager.insertUserInfoResponBean(userInfoResponBean);
    }

    /**
     * Posts event 2008 carrying the goods id on RxBus and plays a sound through MediaPlayerUtils.
     */
    @Override
    public void tbkActivityShoppingRewardSuccess(NewBaseResponse newBaseResponse) {
        LoadingDialogUtils.dismissDialog_ios();
        try {
            RxBus.getDefault().post(new SendEvent<String>(couponGoodsResponseDetailsBean.getGoods_id(), 2008));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaPlayerUtils.audioPlay(mContext);
    }

    @Override
    public void showTbkRecommendSuccess(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBeanPagination) {
        LoadingDialogUtils.dismissDialog_ios();
        List<CouponGoodsResponseDetailsBean> list = new ArrayList<>();
        if (couponGoodsResponseDetailsBeanPagination != null && couponGoodsResponseDetailsBeanPagination.getList() != null) {
            list = couponGoodsResponseDetailsBeanPagination.getList();
            listId = couponGoodsResponseDetailsBeanPagination.getId();
        }
        if (currentPage == 1) {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            goShoppingAdapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            goShoppingAdapter.addData(list);
        }
    }

    /**
     * On page 1, both the refresh and load-more states are ended. On later pages currentPage is
     * rolled back, so the next pull asks for the same page again.
     */
    @Override
    public void showTbkRecommendError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain couponGoodsTurnChain) {
        LoadingDialogUtils.dismissDialog_ios();
        if (StringUtil.getNumberByString(couponGoodsResponseDetailsBean.getGood_type()) == 2) {
            if (couponGoodsTurnChain == null || couponGoodsTurnChain.getWe_app_info() == null || TextUtils.isEmpty(couponGoodsTurnChain.getWe_app_info().getPage_path())) {
                showShortToast("信息获取失败，无法购买");
                return;
            }
            if (Tools.isAppAvilible(mContext, "com.xunmeng.pinduoduo")) {
                String pddAppUrl = couponGoodsTurnChain.getMobile_url().replace("https://", "pinduoduo://");
                TbkUtils.openPddApp(mContext, pddAppUrl);
            } else if (Tools.isAppAvilible(mContext, "com.tencent.mm")) {
                ShareUtils.jumpPddMin(mContext, couponGoodsTurnChain.getWe_app_info().getUser_name(), couponGoodsTurnChain.getWe_app_info().getPage_path());
            } else {
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", couponGoodsTurnChain.getMobile_url())
                        .putExtra("weburl_title", "拼多多")
                        .startActivity(true);
            }
        } else {
            if (couponGoodsTurnChain == null || TextUtils.isEmpty(couponGoodsTurnChain.getCoupon_click_url())) {
                showShortToast("信息获取失败，无法购买");
                return;
            }
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setBackUrl("alisdk://");
            AlibcTrade.openByUrl(mContext, couponGoodsTurnChain.getCoupon_click_url(), alibcShowParams, null, null, new AlibcTradeCallback() {
                @Override
                public void onSuccess(int code, Object msg) {

                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    /**
     * Opens the authorization link in the in-app web view with web_type 10. A null result only
     * shows a toast, and the pending action is not resumed here.
     */
    @Override
    public void ceatePddTglinkSuccess(CouponGoodsTurnChain couponGoodsTurnChain) {
        LoadingDialogUtils.dismissDialog_ios();
        if (couponGoodsTurnChain == null) {
            showShortToast("获取授权信息失败!");
            return;
        }
        new StartActivityUtil(mContext, MyWebviewActivity.class)
                .putExtra("url", couponGoodsTurnChain.getMobile_url())
                .putExtra("weburl_title", "拼多多授权")
                .putExtra("web_type", 10)
                .startActivity(true);
    }

    /**
     * A bind value of 1 means the account is already linked. The cached flag is then set and
     * saved, so later taps in tbkAuth skip this check, and the pending share or purchase
     * continues. Any other value starts showPddLogin.
     */
    @Override
    public void checkPddAuthSuccess(CouponGoodsTurnChain couponGoodsTurnChain) {
        LoadingDialogUtils.dismissDialog_ios();
        if (couponGoodsTurnChain == null) {
            showShortToast("请求出错!");
            return;
        }
        if (couponGoodsTurnChain.getBind() == 1) {
            DataManager dataManager = App.getAppComponent().getDataManager();
            UserInfoResponBean userInfoResponBean = dataManager.getUserInfoResponBean();
            if (userInfoResponBean != null) {
                userInfoResponBean.setIs_pdd_auth(1);
            }
            dataManager.insertUserInfoResponBean(userInfoResponBean);
            if (currentType == 1) {
                new StartActivityUtil(mContext, CreateShareActivity.class).putExtra("coupon_goods_info", couponGoodsResponseDetailsBean).startActivity(true);
            } else {
                jumpTbk();
            }
        } else {
            showPddLogin();
        }
    }

    /**
     * Marks every recommendation whose goods id matches as browsed and redraws only those rows;
     * duplicates are all updated. An empty id changes nothing.
     */
    @Override
    public void refreshData(String goodsId) {
        try {
            if (TextUtils.isEmpty(goodsId)) {
                return;
            }
            List<CouponGoodsResponseDetailsBean> list = goShoppingAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean = list.get(i);
                if (goodsId.equals(couponGoodsResponseDetailsBean.getGoods_id())) {
                    couponGoodsResponseDetailsBean.setIs_browse(1);
                    goShoppingAdapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Users without a linked WeChat id see nothing from this callback; shoppingTimingError is
     * where they are shown the bind icon.
     */
    @Override
    public void shoppingTimingSuccess() {
        try {
            UserInfoResponBean userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
            // The browse countdown screen starts only for users with a linked WeChat id. count is
            // reset to 300 here and the first what=2 message starts the countdown.
            if (userInfoResponBean != null && userInfoResponBean.getIs_unionid() == 1) {
                count = 300;
                simpleRoundProgress.setMax(300);
                simpleRoundProgress.setProgress(0);
                startBrower();
                // The first tick is posted 50 ms from now; the chain then repeats itself from
                // handleMessage until count reaches zero.
                handlerCountDownTimer.sendEmptyMessageDelayed(2, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the browse area with a full ring. Users with a linked id see the finished icon and
     * cannot tap it. Others see the bind icon and can tap it, which doClick routes to
     * StringUtil.wxLogin.
     */
    @Override
    public void shoppingTimingError() {
        try {
            layoutBrowse.setVisibility(View.VISIBLE);
            simpleRoundProgress.setMax(300);
            simpleRoundProgress.setProgress(300);
            UserInfoResponBean userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
            if (userInfoResponBean != null && userInfoResponBean.getIs_unionid() == 1) {
                ivBrowseIng.setVisibility(View.GONE);
                ivBrowseBindwx.setVisibility(View.GONE);
                layoutBrowse.setClickable(false);
                ivBrowseFinish.setVisibility(View.VISIBLE);
            } else {
                ivBrowseIng.setVisibility(View.GONE);
                ivBrowseFinish.setVisibility(View.GONE);
                ivBrowseBindwx.setVisibility(View.VISIBLE);
                layoutBrowse.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the same countdown as shoppingTimingSuccess without checking the linked-id flag.
     * count is reset to 300, so the ring restarts from empty.
     */
    @Override
    public void setMemberbaseSuccess() {
        try {
            count = 300;
            simpleRoundProgress.setMax(300);
            simpleRoundProgress.setProgress(0);
            startBrower();
            handlerCountDownTimer.sendEmptyMessageDelayed(2, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            endTime = TimeUtils.getNowMillisecond();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Message 1 clears every pending countdown tick, stopping the timer. Its own queue is cleared
     * when a recommendation is tapped and in onDestroy.
     */
    private WeakHandler slideHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                handlerCountDownTimer.removeCallbacksAndMessages(null);
            }
            return false;
        }
    });
}

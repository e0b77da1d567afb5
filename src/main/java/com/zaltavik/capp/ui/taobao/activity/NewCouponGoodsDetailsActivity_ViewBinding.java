/*
 * Looks up the detail page's views under a root view, stores them in the activity's fields, and
 * attaches a click listener to fifteen of them that forwards to the activity's doClick. Two of
 * those, tv_kefu and layout_rule, get only the listener and no activity field. Each clickable view
 * is also kept in a private field of this binder so that unbind can detach its listener later. The
 * binder has to be built after the activity's content view exists. unbind may run only once: it
 * clears the activity's fields first, then the listeners.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tencent.smtt.sdk.WebView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;
import com.zaltavik.capp.widget.MyCustomTabView;
import com.zaltavik.capp.widget.SimpleRoundProgress;
import com.zaltavik.capp.widget.XRecyclerView;

/**
 * Binds NewCouponGoodsDetailsActivity's views and routes every listed click to doClick.
 */
public class NewCouponGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private NewCouponGoodsDetailsActivity target;

    /**
     * Each of the fifteen View fields below keeps one clickable view from the constructor only so
     * that unbind can remove its listener; nothing else in this class reads them.
     */
    private View view7f09013a;
    private View view7f090158;
    private View view7f090157;
    private View view7f09015a;
    private View view7f090147;
    private View view7f09014c;
    private View view7f090155;
    private View view7f090149;
    private View view7f09014a;
    private View view7f09014b;
    private View view7f090153;
    private View view7f090138;
    private View view7f09014d;
    private View view7f090154;
    private View view7f09013d;

    @UiThread
    public NewCouponGoodsDetailsActivity_ViewBinding(NewCouponGoodsDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds everything in one pass against source; the first required view that is missing or has
     * the wrong class throws IllegalStateException, and the fields assigned before it stay set on
     * the activity.
     */
    @UiThread
    public NewCouponGoodsDetailsActivity_ViewBinding(final NewCouponGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted text is only used in the
        // exception message when the lookup or the cast fails.
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", XBanner.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        // For a view that is both a field and a click target, the lookup and castView are split so
        // the same uncast View can go to the listener and to the binder field.
        view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'doClick'");
        target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", FixedAspectRatioLinerLayout.class);
        // Saved here because the local view variable is reused for the next clickable view.
        view7f09013a = view;
        // DebouncingOnClickListener drops a click on any debounced view that arrives before its
        // posted re-enable runs on the main thread, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the constructor's final target parameter, not this.target, so the listener
                // still reaches the activity after unbind nulls the field; that is why unbind must
                // also detach every listener.
                target.doClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_give, "field 'tvBuyGive' and method 'doClick'");
        target.tvBuyGive = Utils.castView(view, R.id.tv_buy_give, "field 'tvBuyGive'", RTextView.class);
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_get, "field 'tvShareGet' and method 'doClick'");
        target.tvShareGet = Utils.castView(view, R.id.tv_share_get, "field 'tvShareGet'", RTextView.class);
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // layoutBuyWithshare, like each plain field binding, gets no listener and no binder field,
        // so unbind only nulls it on the activity.
        target.layoutBuyWithshare = Utils.findRequiredViewAsType(source, R.id.layout_buy_withshare, "field 'layoutBuyWithshare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_only_buy, "field 'tvOnlyBuy' and method 'doClick'");
        target.tvOnlyBuy = Utils.castView(view, R.id.tv_only_buy, "field 'tvOnlyBuy'", TextView.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.layoutOnlyBuy = Utils.findRequiredViewAsType(source, R.id.layout_only_buy, "field 'layoutOnlyBuy'", RLinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // iv_back gets the same listener as every other clickable view; what a click on it does is
        // decided in the activity's doClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_shop, "field 'ivShareShop' and method 'doClick'");
        target.ivShareShop = Utils.castView(view, R.id.iv_share_shop, "field 'ivShareShop'", ImageView.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvShopLogo = Utils.findRequiredViewAsType(source, R.id.tv_shop_logo, "field 'tvShopLogo'", RTextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", RImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'doClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f090155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The three tabs share one doClick that receives the clicked view p0, so they can only be
        // told apart there, by that view.
        view = Utils.findRequiredView(source, R.id.tab_shop, "field 'tabShop' and method 'doClick'");
        target.tabShop = Utils.castView(view, R.id.tab_shop, "field 'tabShop'", MyCustomTabView.class);
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_details, "field 'tabDetails' and method 'doClick'");
        target.tabDetails = Utils.castView(view, R.id.tab_details, "field 'tabDetails'", MyCustomTabView.class);
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_recommend, "field 'tabRecommend' and method 'doClick'");
        target.tabRecommend = Utils.castView(view, R.id.tab_recommend, "field 'tabRecommend'", MyCustomTabView.class);
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
        target.relativeLayoutBar = Utils.findRequiredViewAsType(source, R.id.relativeLayout_bar, "field 'relativeLayoutBar'", RelativeLayout.class);
        // rvRecommend is cast to the app's own XRecyclerView class, so the layout has to use that
        // widget for rv_recommend or the cast throws here.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", XRecyclerView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", RelativeLayout.class);
        target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", RelativeLayout.class);
        target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'doClick'");
        target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.refreshHorizontal = Utils.findRequiredViewAsType(source, R.id.refreshHorizontal, "field 'refreshHorizontal'", SmartRefreshHorizontal.class);
        target.tvRedEnvelopeNum = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_num, "field 'tvRedEnvelopeNum'", TextView.class);
        target.ivBrowseBindwx = Utils.findRequiredViewAsType(source, R.id.iv_browse_bindwx, "field 'ivBrowseBindwx'", ImageView.class);
        target.ivBrowseFinish = Utils.findRequiredViewAsType(source, R.id.iv_browse_finish, "field 'ivBrowseFinish'", ImageView.class);
        // The class passed here must be the layout view's class or a superclass of it; a mismatch
        // fails at bind time rather than later at first use.
        target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.mX5WebView, "field 'mX5WebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.layout_update_guide, "field 'layoutUpdateGuide' and method 'doClick'");
        target.layoutUpdateGuide = Utils.castView(view, R.id.layout_update_guide, "field 'layoutUpdateGuide'", RRelativeLayout.class);
        view7f090138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.ivBrowseIng = Utils.findRequiredViewAsType(source, R.id.iv_browse_ing, "field 'ivBrowseIng'", ImageView.class);
        target.tvBrowseTip = Utils.findRequiredViewAsType(source, R.id.tv_browse_tip, "field 'tvBrowseTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_browse, "field 'layoutBrowse' and method 'doClick'");
        target.layoutBrowse = Utils.castView(view, R.id.layout_browse, "field 'layoutBrowse'", FrameLayout.class);
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // simpleRoundProgress is the last plain field; only the two click-only views follow.
        target.simpleRoundProgress = Utils.findRequiredViewAsType(source, R.id.simpleRoundProgress, "field 'simpleRoundProgress'", SimpleRoundProgress.class);
        // tv_kefu is bound for its click alone: the activity has no field for it, so unbind
        // detaches its listener but has no activity field to null.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'doClick'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Same as tv_kefu: click only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.layout_rule, "method 'doClick'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCouponGoodsDetailsActivity target = this.target;
        // A second unbind throws here, because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so even if a later step fails, the binding already counts
        // as released.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; code that reads
        // these fields after unbind gets null.
        target.rollViewPager = null;
        target.tvCouponAmount = null;
        target.layoutCoupon = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.tvSale = null;
        target.tvBuyGive = null;
        target.tvShareGet = null;
        target.layoutBuyWithshare = null;
        target.tvOnlyBuy = null;
        target.layoutOnlyBuy = null;
        target.layoutMain = null;
        target.layoutBar = null;
        target.refreshLayout = null;
        target.ivBack = null;
        target.ivShareShop = null;
        target.tvShopLogo = null;
        target.tvShopName = null;
        target.ivShopImage = null;
        target.tvCollect = null;
        target.tvOriginalPrice = null;
        target.tvPrice = null;
        target.tabShop = null;
        target.tabDetails = null;
        target.tabRecommend = null;
        target.tvDetailsTitle = null;
        target.layoutTab = null;
        target.relativeLayoutBar = null;
        target.rvRecommend = null;
        target.layoutShop = null;
        target.layoutRecommend = null;
        target.nsvView = null;
        target.ivToTop = null;
        target.refreshHorizontal = null;
        target.tvRedEnvelopeNum = null;
        target.ivBrowseBindwx = null;
        target.ivBrowseFinish = null;
        target.mX5WebView = null;
        target.layoutUpdateGuide = null;
        target.ivBrowseIng = null;
        target.tvBrowseTip = null;
        target.layoutBrowse = null;
        target.simpleRoundProgress = null;

        // Removing the listeners stops the views from holding the activity.
        view7f09013a.setOnClickListener(null);
        // The binder's own reference is dropped right after its listener is removed; the same pair
        // repeats for each of the fifteen clickable views.
        view7f09013a = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f09013d.setOnClickListener(null);
        // The last pair is layout_rule; after it, all binder fields and all activity fields set in
        // the constructor are null.
        view7f09013d = null;
    }
}

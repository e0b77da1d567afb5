/*
 * Connects HomeFragment to its view tree. The constructor looks up each required view by id,
 * stores it in a fragment field, and on interactive views installs a listener that forwards to the
 * fragment: 23 click listeners to doClick and 3 touch listeners to onRvTouch. Each view that gets
 * a listener is also kept in one of the binding's own view fields, because unbind needs it again
 * to remove that listener. unbind nulls all 50 fragment fields, then detaches and forgets each
 * listener; a second call throws.
 */
package com.zaltavik.capp.ui.home.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.FixCardview;
import com.zaltavik.capp.widget.FixImageview;
import com.zaltavik.capp.widget.FixXbanner;
import com.zaltavik.capp.widget.HomePddTbTabView;
import com.zaltavik.capp.widget.MyMixItemView;
import com.zaltavik.capp.widget.MyPageGridView;
import com.zaltavik.capp.widget.ObservableScrollView;
import com.zaltavik.capp.widget.XRecyclerView;

/**
 * Binds HomeFragment's views, routes the listed clicks to doClick and the touches on the three
 * nested lists to onRvTouch.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and relies on that null to reject a second
     * unbind.
     */
    private HomeFragment target;

    /**
     * Each view field here holds a view that got a listener in the constructor, kept only so
     * unbind can detach it. Three of them hold touch listeners and the rest hold click listeners.
     */
    private View view7f0902b4;
    private View view7f0902b5;
    private View view7f0901dc;
    private View view7f0902b2;
    private View view7f0902b3;
    private View view7f0902b8;
    private View view7f0902b9;
    private View view7f0902a3;
    private View view7f0902a4;
    private View view7f0902a5;
    private View view7f0902a7;
    private View view7f0902a8;
    private View view7f0902aa;
    private View view7f0902ba;
    private View view7f0902bb;
    private View view7f0902af;
    private View view7f0902b1;
    private View view7f09029b;
    private View view7f09029d;
    private View view7f09029c;
    private View view7f0902a1;
    private View view7f0902a2;
    private View view7f090294;
    private View view7f0902ac;
    private View view7f090293;
    private View view7f0902b0;

    /**
     * Touches views, so it runs on the main thread. source must contain every id below, because
     * each lookup is required.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a listener. Each result is copied into its view
        // field before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is not in source. The quoted text names the field and
        // method, so the failure says which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_community, "field 'ivCommunity' and method 'doClick'");
        // castView casts to the declared type and reports the field name if the view has another
        // type.
        target.ivCommunity = Utils.castView(view, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
        view7f0902b4 = view;
        // DebouncingOnClickListener filters a rapid repeat click before calling its own doClick,
        // which passes the view on to the fragment's doClick. The fragment tells the sources apart
        // only by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'doClick'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // A display-only view is looked up and cast in one step. It gets no listener, so no view
        // field keeps it.
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_search, "field 'goSearch' and method 'doClick'");
        target.goSearch = Utils.castView(view, R.id.go_search, "field 'goSearch'", RLinearLayout.class);
        view7f0901dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.fcvBanner = Utils.findRequiredViewAsType(source, R.id.fcv_banner, "field 'fcvBanner'", FixCardview.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.adXbanner = Utils.findRequiredViewAsType(source, R.id.ad_xbanner, "field 'adXbanner'", FixXbanner.class);
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
        // Each platform tab exists twice, once here and once as a sticky copy below. All four
        // forward to the same doClick, so it receives both ids of each pair.
        view = Utils.findRequiredView(source, R.id.tab_tb, "field 'tabTb' and method 'doClick'");
        target.tabTb = Utils.castView(view, R.id.tab_tb, "field 'tabTb'", HomePddTbTabView.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_pdd, "field 'tabPdd' and method 'doClick'");
        target.tabPdd = Utils.castView(view, R.id.tab_pdd, "field 'tabPdd'", HomePddTbTabView.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The sticky tab row is bound like the plain one; this binding sets neither one's
        // visibility.
        target.layoutTabSticky = Utils.findRequiredViewAsType(source, R.id.layout_tab_sticky, "field 'layoutTabSticky'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_tb_sticky, "field 'tabTbSticky' and method 'doClick'");
        target.tabTbSticky = Utils.castView(view, R.id.tab_tb_sticky, "field 'tabTbSticky'", HomePddTbTabView.class);
        view7f0902b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_pdd_sticky, "field 'tabPddSticky' and method 'doClick'");
        target.tabPddSticky = Utils.castView(view, R.id.tab_pdd_sticky, "field 'tabPddSticky'", HomePddTbTabView.class);
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Bound as ObservableScrollView, so the layout must declare that class under this id or
        // castView throws.
        target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", ObservableScrollView.class);
        view = Utils.findRequiredView(source, R.id.layout_brand_sale, "field 'layoutBrandSale' and method 'doClick'");
        target.layoutBrandSale = Utils.castView(view, R.id.layout_brand_sale, "field 'layoutBrandSale'", RelativeLayout.class);
        view7f0902a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The three lists get touch listeners instead of click listeners. The boolean from
        // onRvTouch goes straight back to Android, and true consumes the event before the
        // RecyclerView's own touch handling sees it.
        view = Utils.findRequiredView(source, R.id.rv_brand_sale, "field 'rvBrandSale' and method 'onRvTouch'");
        target.rvBrandSale = Utils.castView(view, R.id.rv_brand_sale, "field 'rvBrandSale'", RecyclerView.class);
        // Kept so unbind can clear the touch listener with setOnTouchListener rather than
        // setOnClickListener.
        view7f0902a4 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onRvTouch(p0, p1);
            }
        });
        // The layout bound here goes to doClick, while the list bound after it goes to onRvTouch.
        // The next layout and list pair follows the same pattern.
        view = Utils.findRequiredView(source, R.id.layout_book_mark, "field 'layoutBookMark' and method 'doClick'");
        target.layoutBookMark = Utils.castView(view, R.id.layout_book_mark, "field 'layoutBookMark'", RLinearLayout.class);
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_book_mark, "field 'rvBookMark' and method 'onRvTouch'");
        target.rvBookMark = Utils.castView(view, R.id.rv_book_mark, "field 'rvBookMark'", RecyclerView.class);
        view7f0902a7 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onRvTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_big_coupon, "field 'layoutBigCoupon' and method 'doClick'");
        target.layoutBigCoupon = Utils.castView(view, R.id.layout_big_coupon, "field 'layoutBigCoupon'", RLinearLayout.class);
        view7f0902a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The third and last list bound to onRvTouch. No other view in this binding uses it.
        view = Utils.findRequiredView(source, R.id.rv_big_coupon, "field 'rvBigCoupon' and method 'onRvTouch'");
        target.rvBigCoupon = Utils.castView(view, R.id.rv_big_coupon, "field 'rvBigCoupon'", RecyclerView.class);
        view7f0902aa = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onRvTouch(p0, p1);
            }
        });
        // The two XRecyclerView fields need the app's own widget class under these ids, or the
        // cast fails.
        target.layoutGoodSelection = Utils.findRequiredViewAsType(source, R.id.layout_good_selection, "field 'layoutGoodSelection'", RLinearLayout.class);
        target.recyclerViewGoodSelection = Utils.findRequiredViewAsType(source, R.id.recyclerView_good_selection, "field 'recyclerViewGoodSelection'", XRecyclerView.class);
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", XRecyclerView.class);
        // The up and down layouts both forward to doClick, which can tell them apart only by id.
        view = Utils.findRequiredView(source, R.id.layout_to_up, "field 'layoutToUp' and method 'doClick'");
        target.layoutToUp = Utils.castView(view, R.id.layout_to_up, "field 'layoutToUp'", RLinearLayout.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_to_down, "field 'layoutToDown' and method 'doClick'");
        target.layoutToDown = Utils.castView(view, R.id.layout_to_down, "field 'layoutToDown'", RLinearLayout.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The next three views are field bindings only, with no listener.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.vpGridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vpGridView'", MyPageGridView.class);
        target.ivSuspenAd = Utils.findRequiredViewAsType(source, R.id.iv_suspen_ad, "field 'ivSuspenAd'", ImageView.class);
        // This image and the text view bound last in the constructor both forward to doClick, but
        // only the image is also stored in a fragment field.
        view = Utils.findRequiredView(source, R.id.iv_onekey_savemoney, "field 'ivOnekeySavemoney' and method 'doClick'");
        target.ivOnekeySavemoney = Utils.castView(view, R.id.iv_onekey_savemoney, "field 'ivOnekeySavemoney'", ImageView.class);
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Both RTextView fields need the layout to use that widget class under these ids.
        target.tvHomeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_home_count_down, "field 'tvHomeCountDown'", RTextView.class);
        target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvHomeTime'", RTextView.class);
        // rvFlashSale is a field only; unlike the three lists above, it gets no touch listener.
        target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale, "field 'rvFlashSale'", RecyclerView.class);
        target.layoutFlashSale = Utils.findRequiredViewAsType(source, R.id.layout_flash_sale, "field 'layoutFlashSale'", RelativeLayout.class);
        // This binding gives refreshLayout no listener; it only stores the reference.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutMix = Utils.findRequiredViewAsType(source, R.id.layout_mix, "field 'layoutMix'", LinearLayout.class);
        target.ivBigCoupon = Utils.findRequiredViewAsType(source, R.id.iv_big_coupon, "field 'ivBigCoupon'", ImageView.class);
        target.ivBookMark = Utils.findRequiredViewAsType(source, R.id.iv_book_mark, "field 'ivBookMark'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_ewhj, "field 'ivEwhj' and method 'doClick'");
        target.ivEwhj = Utils.castView(view, R.id.iv_ewhj, "field 'ivEwhj'", ImageView.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_head_bg, "field 'ivBannerHeadBg'", ImageView.class);
        target.layoutMixContent = Utils.findRequiredViewAsType(source, R.id.layout_mix_content, "field 'layoutMixContent'", RRelativeLayout.class);
        target.layoutOnekeySavemoney = Utils.findRequiredViewAsType(source, R.id.layout_onekey_savemoney, "field 'layoutOnekeySavemoney'", RelativeLayout.class);
        // mix01 to mix04 must be MyMixItemView in the layout. All four, and lyoutMix10 bound next,
        // forward to doClick.
        view = Utils.findRequiredView(source, R.id.mix_01, "field 'mix01' and method 'doClick'");
        target.mix01 = Utils.castView(view, R.id.mix_01, "field 'mix01'", MyMixItemView.class);
        view7f09029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.layoutMixLeft = Utils.findRequiredViewAsType(source, R.id.layout_mix_left, "field 'layoutMixLeft'", LinearLayout.class);
        // lyoutMix10 is bound as a RelativeLayout, not as a MyMixItemView like the items around
        // it.
        view = Utils.findRequiredView(source, R.id.lyout_mix_10, "field 'lyoutMix10' and method 'doClick'");
        target.lyoutMix10 = Utils.castView(view, R.id.lyout_mix_10, "field 'lyoutMix10'", RelativeLayout.class);
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvMixTitle10 = Utils.findRequiredViewAsType(source, R.id.tv_mix_title_10, "field 'tvMixTitle10'", TextView.class);
        target.tvMixSubtitle10 = Utils.findRequiredViewAsType(source, R.id.tv_mix_subtitle_10, "field 'tvMixSubtitle10'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mix_02, "field 'mix02' and method 'doClick'");
        target.mix02 = Utils.castView(view, R.id.mix_02, "field 'mix02'", MyMixItemView.class);
        view7f09029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mix_03, "field 'mix03' and method 'doClick'");
        target.mix03 = Utils.castView(view, R.id.mix_03, "field 'mix03'", MyMixItemView.class);
        view7f0902a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mix_04, "field 'mix04' and method 'doClick'");
        target.mix04 = Utils.castView(view, R.id.mix_04, "field 'mix04'", MyMixItemView.class);
        view7f0902a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // ivMix10 is a FixImageview field with no listener.
        target.ivMix10 = Utils.findRequiredViewAsType(source, R.id.iv_mix_10, "field 'ivMix10'", FixImageview.class);
        // This view and the three after it carry a doClick listener but have no fragment field.
        // The view field is the only reference the binding keeps to each, for unbind.
        view = Utils.findRequiredView(source, R.id.layout_home_time, "method 'doClick'");
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_superior_product_more, "method 'doClick'");
        view7f0902ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_flash_sale, "method 'doClick'");
        view7f090293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The last click binding. doClick receives either this id or the image's id bound earlier.
        view = Utils.findRequiredView(source, R.id.tv_onekey_savemoney, "method 'doClick'");
        view7f0902b0 = view;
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
        // Reads target into a local before clearing the field. The null check makes a second
        // unbind throw instead of working on views already released.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding drops the fragment before any view work below.
        this.target = null;

        // Nulls every bound fragment field so the fragment does not keep views from a destroyed
        // layout. The fragment must not use these fields after unbind.
        target.ivCommunity = null;
        target.ivMessage = null;
        target.tvMessageCount = null;
        target.goSearch = null;
        target.fcvBanner = null;
        target.xbanner = null;
        target.adXbanner = null;
        target.layoutTab = null;
        target.tabTb = null;
        target.tabPdd = null;
        target.layoutTabSticky = null;
        target.tabTbSticky = null;
        target.tabPddSticky = null;
        target.nsvView = null;
        target.layoutBrandSale = null;
        target.rvBrandSale = null;
        target.layoutBookMark = null;
        target.rvBookMark = null;
        target.layoutBigCoupon = null;
        target.rvBigCoupon = null;
        target.layoutGoodSelection = null;
        target.recyclerViewGoodSelection = null;
        target.recyclerViewRecommend = null;
        target.layoutToUp = null;
        target.layoutToDown = null;
        target.layoutContent = null;
        target.vpGridView = null;
        target.ivSuspenAd = null;
        target.ivOnekeySavemoney = null;
        target.tvHomeCountDown = null;
        target.tvHomeTime = null;
        target.rvFlashSale = null;
        target.layoutFlashSale = null;
        target.refreshLayout = null;
        target.layoutMix = null;
        target.ivBigCoupon = null;
        target.ivBookMark = null;
        target.ivEwhj = null;
        target.ivBannerHeadBg = null;
        target.layoutMixContent = null;
        target.layoutOnekeySavemoney = null;
        target.mix01 = null;
        target.layoutMixLeft = null;
        target.lyoutMix10 = null;
        target.tvMixTitle10 = null;
        target.tvMixSubtitle10 = null;
        target.mix02 = null;
        target.mix03 = null;
        target.mix04 = null;
        target.ivMix10 = null;

        // Removing the listeners stops the views from holding the fragment.
        view7f0902b4.setOnClickListener(null);
        // Each view field is nulled right after its listener is removed, so the binding ends up
        // holding no views either.
        view7f0902b4 = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f0902b8.setOnClickListener(null);
        view7f0902b8 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f0902a3.setOnClickListener(null);
        view7f0902a3 = null;
        // The three lists carry touch listeners, so they are cleared with
        // setOnTouchListener(null). Clearing a click listener instead would leave the touch
        // listener, and the fragment it reaches, in place.
        view7f0902a4.setOnTouchListener(null);
        view7f0902a4 = null;
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f0902a7.setOnTouchListener(null);
        view7f0902a7 = null;
        view7f0902a8.setOnClickListener(null);
        view7f0902a8 = null;
        view7f0902aa.setOnTouchListener(null);
        view7f0902aa = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f0902a2.setOnClickListener(null);
        view7f0902a2 = null;
        // The four views with no fragment field are detached the same way. These view fields were
        // the binding's only reference to them.
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f0902ac.setOnClickListener(null);
        view7f0902ac = null;
        view7f090293.setOnClickListener(null);
        view7f090293 = null;
        // The last listener is gone; after this the binding holds neither the fragment nor any
        // view.
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
    }
}

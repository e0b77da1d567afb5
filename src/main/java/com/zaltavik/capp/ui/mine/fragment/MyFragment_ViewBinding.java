/*
 * Connects a MyFragment to its layout. The constructor finds each needed view in source and stores
 * it in the fragment's fields. For fifteen views it also installs a DebouncingOnClickListener that
 * forwards the click to target.doClick. Each of those fifteen views is kept in a view7f… field so
 * unbind can detach its listener. After unbind, every fragment view field is null, and a second
 * call throws IllegalStateException. The fragment is held in target between the two calls.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;

/**
 * Binds MyFragment's views and routes every listed click to doClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, which treats null as already unbound.
     */
    private MyFragment target;

    /**
     * The view7f… fields keep every view given a click listener, so unbind can remove it; views
     * bound only as fields have no entry here.
     */
    private View view7f0902ca;
    private View view7f0902cb;
    private View view7f0902c0;
    private View view7f0901ce;
    private View view7f0902d0;
    private View view7f0902c3;
    private View view7f0902c6;
    private View view7f0902bf;
    private View view7f0902c9;
    private View view7f0902b5;
    private View view7f0902c5;
    private View view7f0902cd;
    private View view7f0902ce;
    private View view7f0902d2;
    private View view7f0902be;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found, cast into its field when it has one,
        // remembered in its view7f… field, then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view has another type, so a layout mismatch fails at bind
        // time.
        target.ivShoppingGuide = Utils.findRequiredViewAsType(source, R.id.iv_shopping_guide, "field 'ivShoppingGuide'", ImageView.class);
        target.tvTodayRed = Utils.findRequiredViewAsType(source, R.id.tv_today_red, "field 'tvTodayRed'", TextView.class);
        target.tvTodayEarning = Utils.findRequiredViewAsType(source, R.id.tv_today_earning, "field 'tvTodayEarning'", TextView.class);
        // The description names both the field and the method, so a missing view's error mentions
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_month_red, "field 'tvMonthRed' and method 'doClick'");
        // castView only checks the type of the view already found, so the id is looked up once for
        // both field and listener.
        target.tvMonthRed = Utils.castView(view, R.id.tv_month_red, "field 'tvMonthRed'", TextView.class);
        view7f0902ca = view;
        // DebouncingOnClickListener drops a click that follows another one before the next frame,
        // then calls its doClick. Here that passes the clicked view on, so one fragment method
        // serves all fifteen views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month_earning, "field 'tvMonthEarning' and method 'doClick'");
        target.tvMonthEarning = Utils.castView(view, R.id.tv_month_earning, "field 'tvMonthEarning'", TextView.class);
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The avatar is both a stored RoundedImageView field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'doClick'");
        target.ivMyHead = Utils.castView(view, R.id.iv_my_head, "field 'ivMyHead'", RoundedImageView.class);
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Views with no click handler are only stored on the fragment and get no view7f… field.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode' and method 'doClick'");
        target.tvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The refresh layout, the two RecyclerViews and the banner are only stored; this class
        // sets nothing else on them.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layioutBar = Utils.findRequiredViewAsType(source, R.id.layiout_bar, "field 'layioutBar'", RelativeLayout.class);
        target.tvMyBanlance = Utils.findRequiredViewAsType(source, R.id.tv_my_banlance, "field 'tvMyBanlance'", TextView.class);
        target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
        target.rvCygn = Utils.findRequiredViewAsType(source, R.id.rv_cygn, "field 'rvCygn'", RecyclerView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.tvBecomeGuide = Utils.findRequiredViewAsType(source, R.id.tv_become_guide, "field 'tvBecomeGuide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_become_guide, "field 'layoutBecomeGuide' and method 'doClick'");
        target.layoutBecomeGuide = Utils.castView(view, R.id.layout_become_guide, "field 'layoutBecomeGuide'", RelativeLayout.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        // tvBindWx is cast to RTextView, so the layout must use that class for this id or binding
        // throws.
        view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'doClick'");
        target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", RTextView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.layoutContent01 = Utils.findRequiredViewAsType(source, R.id.layout_content01, "field 'layoutContent01'", RLinearLayout.class);
        target.layoutContent03 = Utils.findRequiredViewAsType(source, R.id.layout_content03, "field 'layoutContent03'", CardView.class);
        target.fixAd = Utils.findRequiredViewAsType(source, R.id.fix_ad, "field 'fixAd'", FixedAspectRatioLinerLayout.class);
        // From here on, views are click targets only: they are found with findRequiredView and
        // never stored in the fragment, so the view7f… field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.layout_today_earning, "method 'doClick'");
        view7f0902c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'doClick'");
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_profit, "method 'doClick'");
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'doClick'");
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_today, "method 'doClick'");
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_bill, "method 'doClick'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ljtx, "method 'doClick'");
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sign_red, "method 'doClick'");
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_signin, "method 'doClick'");
        view7f0902be = view;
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
        // Read into a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        MyFragment target = this.target;
        // A second call fails here, before any field is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so any later call is caught by the check above.
        this.target = null;

        // Nulling each fragment field drops its hold on views of the destroyed layout while the
        // fragment object lives on.
        target.ivShoppingGuide = null;
        target.tvTodayRed = null;
        target.tvTodayEarning = null;
        target.tvMonthRed = null;
        target.tvMonthEarning = null;
        target.ivMyHead = null;
        target.tvNickname = null;
        target.tvInviteCode = null;
        target.refreshLayout = null;
        target.layioutBar = null;
        target.tvMyBanlance = null;
        target.rvWallet = null;
        target.rvCygn = null;
        target.xbanner = null;
        target.tvBecomeGuide = null;
        target.layoutBecomeGuide = null;
        target.tvMessageCount = null;
        target.tvBindWx = null;
        target.layoutContent01 = null;
        target.layoutContent03 = null;
        target.fixAd = null;

        // Removing the listeners stops the views from holding the fragment.
        view7f0902ca.setOnClickListener(null);
        // Each listener is removed before its field is cleared, because the field is the only
        // handle left to that view.
        view7f0902ca = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0902c6.setOnClickListener(null);
        view7f0902c6 = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
    }
}

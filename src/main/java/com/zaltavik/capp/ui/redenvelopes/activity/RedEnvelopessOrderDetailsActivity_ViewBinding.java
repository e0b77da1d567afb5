/*
 * Binds the order-details activity's views with ButterKnife. The constructor finds each view by
 * resource id under the given source view and stores it in the matching activity field. It gives
 * nine clickable views a debouncing listener that forwards to the activity's single doClick
 * handler, which must tell the views apart by id. The nine view7f… fields keep those clickable
 * views so unbind can detach their listeners. Binding needs the activity's content view to be in
 * place, unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;

/**
 * Set in the constructor and cleared by unbind; a null value marks the bindings as already
 * released.
 */
public class RedEnvelopessOrderDetailsActivity_ViewBinding implements Unbinder {
    private RedEnvelopessOrderDetailsActivity target;

    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can remove its listener, because the anonymous listener captures target and would otherwise
     * keep the activity reachable from the view.
     */
    private View view7f0909d8;
    private View view7f090ac7;
    private View view7f090963;
    private View view7f09096a;
    private View view7f0905b8;
    private View view7f0909d5;
    private View view7f090a22;
    private View view7f0905da;
    private View view7f090603;

    /**
     * Uses the window's decor view as the lookup root, so every id below must already be in the
     * activity's view hierarchy when this runs.
     */
    public RedEnvelopessOrderDetailsActivity_ViewBinding(RedEnvelopessOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any required id missing from source makes ButterKnife throw an IllegalStateException, and
     * the quoted string names the field or method in that message. Views are also cast to the
     * declared types, so changing a widget's class in the layout (for example rv_shop no longer
     * being a RoundedImageView) fails here rather than later.
     */
    public RedEnvelopessOrderDetailsActivity_ViewBinding(final RedEnvelopessOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RoundedImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderGuige = Utils.findRequiredViewAsType(source, R.id.tv_order_guige, "field 'tvOrderGuige'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
        target.tvSpePrice = Utils.findRequiredViewAsType(source, R.id.tv_spe_price, "field 'tvSpePrice'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // A view that is both a field and a click source is looked up once with findRequiredView,
        // then cast for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_look_wuliu, "field 'tvLookWuliu' and method 'doClick'");
        target.tvLookWuliu = Utils.castView(view, R.id.tv_look_wuliu, "field 'tvLookWuliu'", TextView.class);
        view7f0909d8 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; every
        // handler here forwards the raw view, so the activity's doClick must switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_sh, "field 'tvSureSh' and method 'doClick'");
        target.tvSureSh = Utils.castView(view, R.id.tv_sure_sh, "field 'tvSureSh'", TextView.class);
        view7f090ac7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
        target.layoutOrderRemarks = Utils.findRequiredViewAsType(source, R.id.layout_order_remarks, "field 'layoutOrderRemarks'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'doClick'");
        target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        view7f090963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.layoutPayType = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'layoutPayType'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_distribution_title, "field 'tvDistributionTitle' and method 'doClick'");
        target.tvDistributionTitle = Utils.castView(view, R.id.tv_distribution_title, "field 'tvDistributionTitle'", TextView.class);
        view7f09096a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // layoutDistributionInfo must be declared as an RRelativeLayout in the layout, or the cast
        // fails.
        view = Utils.findRequiredView(source, R.id.layout_distribution_info, "field 'layoutDistributionInfo' and method 'doClick'");
        target.layoutDistributionInfo = Utils.castView(view, R.id.layout_distribution_info, "field 'layoutDistributionInfo'", RRelativeLayout.class);
        view7f0905b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'doClick'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        view7f0909d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.layoutCreateTime = Utils.findRequiredViewAsType(source, R.id.layout_create_time, "field 'layoutCreateTime'", LinearLayout.class);
        // These last three views only take clicks and are never stored on the activity, so their
        // view7f… fields are the only references this binding keeps.
        view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'doClick'");
        view7f090a22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_kefu, "method 'doClick'");
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_play_phone, "method 'doClick'");
        view7f090603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so a second unbind finds null and
        // throws instead of silently running again.
        RedEnvelopessOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so activity code that
        // touches them after unbind sees null.
        target.tvOrderName = null;
        target.tvOrderNumber = null;
        target.rvShop = null;
        target.tvOrderTitle = null;
        target.tvOrderGuige = null;
        target.tvTitle = null;
        target.tvAddressDetails = null;
        target.tvSpePrice = null;
        target.tvYunfei = null;
        target.tvTruePrice = null;
        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvLookWuliu = null;
        target.tvSureSh = null;
        target.tvPayType = null;
        target.tvOrderRemarks = null;
        target.layoutOrderRemarks = null;
        target.tvDeleteOrder = null;
        target.tvOrderNum = null;
        target.layoutPayType = null;
        target.layoutBottom = null;
        target.tvDistributionTitle = null;
        target.layoutDistributionInfo = null;
        target.tvLookMore = null;
        target.layoutCreateTime = null;

        // Removing each listener breaks its captured reference to the activity; the listener is
        // detached before the field is nulled because the field is the only handle to that view.
        view7f0909d8.setOnClickListener(null);
        view7f0909d8 = null;
        view7f090ac7.setOnClickListener(null);
        view7f090ac7 = null;
        view7f090963.setOnClickListener(null);
        view7f090963 = null;
        view7f09096a.setOnClickListener(null);
        view7f09096a = null;
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f0909d5.setOnClickListener(null);
        view7f0909d5 = null;
        view7f090a22.setOnClickListener(null);
        view7f090a22 = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f090603.setOnClickListener(null);
        view7f090603 = null;
    }
}

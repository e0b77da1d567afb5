/*
 * Wires an IcanExchangeActivity to its layout. The constructor looks up each required view by id
 * inside a root view, assigns it to the activity's fields, and attaches click listeners to five
 * container views that all forward to the activity's single doClick(View). The click views are
 * also kept in this object's own fields so that unbind() can detach their listeners later.
 * unbind() may run at most once after binding; it clears the activity's view fields and those
 * listeners.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.XRecyclerView;

public class IcanExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private IcanExchangeActivity target;

    /**
     * Views that received click listeners, held here only so unbind() can reset their listeners to
     * null.
     */
    private View layoutNewClick;
    private View layoutCouponClick;
    private View compClick;
    private View priceClick;
    private View salesVolumeClick;

    public IcanExchangeActivity_ViewBinding(IcanExchangeActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target,target.getWindow().getDecorView());
    }
    public IcanExchangeActivity_ViewBinding(final IcanExchangeActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing
        // from source or the view is not of the given class, so a layout that drops an id fails
        // here rather than leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", XRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.layoutScreenMain = Utils.findRequiredViewAsType(source, R.id.layout_screen_main, "field 'layoutScreenMain'", LinearLayout.class);
            target.tvScreenComp = Utils.findRequiredViewAsType(source, R.id.tv_screen_comp, "field 'tvScreenComp'", TextView.class);

            target.tvScreenPrice = Utils.findRequiredViewAsType(source, R.id.tv_screen_price, "field 'tvScreenPrice'", TextView.class);
            target.ivScreenPrice = Utils.findRequiredViewAsType(source, R.id.iv_screen_price, "field 'ivScreenPrice'", ImageView.class);

            target.tvScreenSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_screen_sales_volume, "field 'tvScreenSalesVolume'", TextView.class);
            target.ivScreenSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_screen_sales_volume, "field 'ivScreenSalesVolume'", ImageView.class);

            target.tvScreenCoupon = Utils.findRequiredViewAsType(source, R.id.tv_screen_coupon, "field 'tvScreenCoupon'", TextView.class);
            target.ivScreenCoupon = Utils.findRequiredViewAsType(source, R.id.iv_screen_coupon, "field 'ivScreenCoupon'", ImageView.class);

            target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
            // layout_new is needed both as the layoutNew field and as a click source, so it is
            // found once as a plain View, then cast for the field and kept in layoutNewClick for
            // unbind().
            View layoutNewView = Utils.findRequiredView(source, R.id.layout_new, "field 'layoutNew' and method 'doClick'");
            target.layoutNew = Utils.castView(layoutNewView, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
            layoutNewClick = layoutNewView;
            // The debouncing listener drops repeat clicks arriving in quick succession before they
            // reach the activity.
            layoutNewView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doClick(v);
                }
            });

            View layoutCouponView = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'doClick'");
            target.layoutCoupon = Utils.castView(layoutCouponView, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
            layoutCouponClick = layoutCouponView;
            layoutCouponView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doClick(v);
                }
            });

            // The comp, price and sales volume containers are only click sources with no activity
            // field; since all five listeners call the same doClick, the activity tells them apart
            // by the view it receives.
            compClick = Utils.findRequiredView(source, R.id.layout_comp, "method 'doClick'");
            compClick.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doClick(v);
                }
            });

            priceClick = Utils.findRequiredView(source, R.id.layout_price, "method 'doClick'");
            priceClick.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doClick(v);
                }
            });
            salesVolumeClick = Utils.findRequiredView(source, R.id.layout_sales_volume, "method 'doClick'");
            salesVolumeClick.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doClick(v);
                }
            });
        }

    @Override
    public void unbind() {
        IcanExchangeActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        target.layoutScreenMain = null;
            target.tvScreenComp = null;
            target.tvScreenPrice = null;
            target.ivScreenPrice = null;
            target.tvScreenSalesVolume = null;
            target.ivScreenSalesVolume = null;
            target.tvScreenCoupon = null;
            target.ivScreenCoupon = null;
            target.tvNew = null;
            target.layoutNew = null;
            target.layoutCoupon = null;

            // Listeners are removed before the references are dropped, so the views stop
            // forwarding clicks to the activity after unbind.
            layoutNewClick.setOnClickListener(null);
            layoutNewClick = null;
            layoutCouponClick.setOnClickListener(null);
            layoutCouponClick = null;

            compClick.setOnClickListener(null);
            compClick = null;

            priceClick.setOnClickListener(null);
            priceClick = null;

            salesVolumeClick.setOnClickListener(null);
            salesVolumeClick = null;
    }
}

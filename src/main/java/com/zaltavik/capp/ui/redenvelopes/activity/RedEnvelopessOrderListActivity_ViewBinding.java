/*
 * Binds the order list activity's pager, tab strip and search icon, and routes search-icon clicks
 * through a debouncing listener to doClick. unbind clears the fields and detaches that listener,
 * and it throws if called a second time.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class RedEnvelopessOrderListActivity_ViewBinding implements Unbinder {
    private RedEnvelopessOrderListActivity target;

    /**
     * Kept only so unbind can remove the click listener, which captures target.
     */
    private View view7f090258;

    public RedEnvelopessOrderListActivity_ViewBinding(RedEnvelopessOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedEnvelopessOrderListActivity_ViewBinding(final RedEnvelopessOrderListActivity target, View source) {
        this.target = target;

        View view;
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
        // The search icon is not stored on the activity; if its id is missing, construction
        // throws.
        view = Utils.findRequiredView(source, R.id.iv_order_search, "method 'doClick'");
        view7f090258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedEnvelopessOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpage = null;
        target.xtabLayout = null;

        view7f090258.setOnClickListener(null);
        view7f090258 = null;
    }
}

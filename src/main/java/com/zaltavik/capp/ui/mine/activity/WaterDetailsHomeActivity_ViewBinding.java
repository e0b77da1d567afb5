/*
 * Connects WaterDetailsHomeActivity's annotated fields and click method to views in its layout
 * using Butter Knife's helpers. The constructor looks up six views and assigns them to the
 * activity. It attaches debouncing listeners to tv_title_right and tv_increase, and both send the
 * click to doClick. unbind reverses this exactly once.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaltavik.capp.R;

public class WaterDetailsHomeActivity_ViewBinding implements Unbinder {
    private WaterDetailsHomeActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view7f09099d;
    private View view7f090adf;

    @UiThread
    public WaterDetailsHomeActivity_ViewBinding(WaterDetailsHomeActivity target) {
        // With no root view given, the window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaterDetailsHomeActivity_ViewBinding(final WaterDetailsHomeActivity target, View source) {
        this.target = target;

        View view;
        // tv_title_right is both a field and a click target, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view7f090adf = view;
        // Butter Knife's debouncing listener runs before the activity's own AntiShake check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.tvMyWater = Utils.findRequiredViewAsType(source, R.id.tv_my_water, "field 'tvMyWater'", TextView.class);
        target.tvNetvalueLab = Utils.findRequiredViewAsType(source, R.id.tv_netvalue_lab, "field 'tvNetvalueLab'", TextView.class);
        target.tvNetvalue = Utils.findRequiredViewAsType(source, R.id.tv_netvalue, "field 'tvNetvalue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_increase, "method 'doClick'");
        view7f09099d = view;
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
        WaterDetailsHomeActivity target = this.target;
        // A second unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleRight = null;
        target.xtabLayout = null;
        target.viewpage = null;
        target.tvMyWater = null;
        target.tvNetvalueLab = null;
        target.tvNetvalue = null;

        // The listeners are removed so the views no longer point back at the activity.
        view7f090adf.setOnClickListener(null);
        view7f090adf = null;
        view7f09099d.setOnClickListener(null);
        view7f09099d = null;
    }
}

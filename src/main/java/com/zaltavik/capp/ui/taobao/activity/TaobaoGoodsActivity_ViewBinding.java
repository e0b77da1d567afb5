/*
 * Finds TaobaoGoodsActivity's tab strip, pager, app bar, top layout and two title images under a
 * root view and stores them in the activity's fields. It also hooks both search bars,
 * layout_search_title and layout_search, to the activity's doClick. Each search bar is kept in a
 * binder field too, so that unbind can null the activity's fields and then detach both listeners.
 * A second unbind throws.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.zaltavik.capp.R;

/**
 * Binds TaobaoGoodsActivity's tabs, pager and search bars; both search bars route clicks to doClick.
 */
public class TaobaoGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as released.
     */
    private TaobaoGoodsActivity target;

    /**
     * Kept only so unbind can remove the layout_search_title and layout_search listeners.
     */
    private View view7f090222;
    private View view7f090221;

    @UiThread
    public TaobaoGoodsActivity_ViewBinding(TaobaoGoodsActivity target) {
        // Uses the decor view as the root, so the content view must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoGoodsActivity_ViewBinding(final TaobaoGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent or the view has
        // a different class.
        target.xtabLayout = Utils.findRequiredViewAsType(source, R.id.xtabLayout, "field 'xtabLayout'", XTabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.ablAppBar = Utils.findRequiredViewAsType(source, R.id.ablAppBar, "field 'ablAppBar'", AppBarLayout.class);
        // Both search bars forward to the same doClick, which receives the clicked view and must
        // tell the two apart itself.
        view = Utils.findRequiredView(source, R.id.layout_search_title, "field 'layoutSearchTitle' and method 'doClick'");
        target.layoutSearchTitle = Utils.castView(view, R.id.layout_search_title, "field 'layoutSearchTitle'", RLinearLayout.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'doClick'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RLinearLayout.class);
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.ivTaobaoGoodsTopTitle = Utils.findRequiredViewAsType(source, R.id.iv_taobao_goods_top_title, "field 'ivTaobaoGoodsTopTitle'", ImageView.class);
        // layoutPddTitle must be an ImageView in the layout, or this cast throws at bind time.
        target.layoutPddTitle = Utils.findRequiredViewAsType(source, R.id.layout_pdd_title, "field 'layoutPddTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoGoodsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xtabLayout = null;
        target.viewpage = null;
        target.layoutTop = null;
        target.ablAppBar = null;
        target.layoutSearchTitle = null;
        target.layoutSearch = null;
        target.ivTaobaoGoodsTopTitle = null;
        target.layoutPddTitle = null;

        // Removing the listeners stops the views from holding the activity.
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
    }
}

/*
 * Binds ZfbInfoActivity's account and name text views and its tv_sure_change click to the
 * activity. The constructor finds each view in the given root, or the decor view by default, and
 * routes the debounced click to doClick. unbind clears the fields and the listener and fails if
 * called twice.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class ZfbInfoActivity_ViewBinding implements Unbinder {
    private ZfbInfoActivity target;

    private View view7f090ac5;

    @UiThread
    public ZfbInfoActivity_ViewBinding(ZfbInfoActivity target) {
        // Without an explicit root, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfbInfoActivity_ViewBinding(final ZfbInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'tvZfbAccount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_change, "method 'doClick'");
        // Kept so unbind can detach this listener.
        view7f090ac5 = view;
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
        ZfbInfoActivity target = this.target;
        // Once cleared, any later unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZfbAccount = null;
        target.tvName = null;

        view7f090ac5.setOnClickListener(null);
        view7f090ac5 = null;
    }
}

/*
 * Binds WithdrawalSuccessActivity's three text views and its tv_finish click to the activity. The
 * constructor searches the given root, or the decor view by default, and wraps the click in a
 * debouncing listener that calls doClick. unbind clears the fields and the listener and may run
 * only once.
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

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawalSuccessActivity target;

    /**
     * Kept so unbind can detach the tv_finish listener.
     */
    private View view7f090978;

    @UiThread
    public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalSuccessActivity_ViewBinding(final WithdrawalSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
        target.tvWsfee = Utils.findRequiredViewAsType(source, R.id.tv_wsfee, "field 'tvWsfee'", TextView.class);
        target.tvWithdeawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdeawal_money, "field 'tvWithdeawalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'doClick'");
        view7f090978 = view;
        // The click is debounced here, then filtered again by AntiShake in the activity.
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
        WithdrawalSuccessActivity target = this.target;
        // Unbinding twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAlipayAccount = null;
        target.tvWsfee = null;
        target.tvWithdeawalMoney = null;

        // Removing the listener drops the view's reference to the activity.
        view7f090978.setOnClickListener(null);
        view7f090978 = null;
    }
}

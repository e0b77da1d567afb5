/*
 * Wires the verification-code screen's views into its activity's fields and sends clicks on the
 * code text and the no-code hint to the activity's doClick. The constructor finds each required
 * view, which Butter Knife's Utils reject if it is missing or of the wrong type. It keeps both
 * clickable views so that unbind can detach their listeners. unbind then clears every field, and
 * it works only once.
 */
package com.zaltavik.capp.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.zaltavik.capp.R;

/**
 * Binds EnterVerificationCodeActivity's code views; resending and the no-code hint route clicks to doClick.
 */
public class EnterVerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, where a null value marks the bindings as
     * already cleared.
     */
    private EnterVerificationCodeActivity target;

    private View view7f090129;
    private View view7f09017a;

    @UiThread
    public EnterVerificationCodeActivity_ViewBinding(EnterVerificationCodeActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterVerificationCodeActivity_ViewBinding(final EnterVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        target.splitEdit = Utils.findRequiredViewAsType(source, R.id.splitEdit, "field 'splitEdit'", SplitEditTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'doClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f090129 = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a fast
        // double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Only view7f09017a holds this view, for unbinding; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_no_get_verification_code, "method 'doClick'");
        view7f09017a = view;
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
        EnterVerificationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind call fails the check above.
        this.target = null;

        target.tvVerificationCode = null;
        target.splitEdit = null;
        target.tvCode = null;

        // Removing the listeners stops the views from holding the activity.
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
    }
}

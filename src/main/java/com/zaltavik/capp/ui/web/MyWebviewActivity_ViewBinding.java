/*
 * Binds two views of MyWebviewActivity, sets click listeners on the right title and the back
 * button, and undoes all of it in unbind. The constructor stores each clicked view in a field, so
 * unbind can remove the listener later. unbind clears the target first; a second call then throws.
 */
package com.zaltavik.capp.ui.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

/**
 * Binds MyWebviewActivity's bar and right title; the back button and the right title route clicks
 * to doClick. WebViewActivity has no bindings of its own, so this binds from Unbinder directly.
 */
public class MyWebviewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private MyWebviewActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View view7f09019a;
    private View view7f090198;

    @UiThread
    public MyWebviewActivity_ViewBinding(MyWebviewActivity target) {
        // Binding against the decor view finds views anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebviewActivity_ViewBinding(final MyWebviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if layout_bar is missing or is not a RelativeLayout; the
        // quoted text names the field in that error.
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'doClick'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view7f09019a = view;
        // DebouncingOnClickListener drops a second click that comes before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBack, "method 'doClick'");
        view7f090198 = view;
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
        MyWebviewActivity target = this.target;
        // Unbinding twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so they no longer point at the released views.
        target.layoutBar = null;
        target.tvRightTitle = null;

        // Removing the listeners stops the views from holding the activity.
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
    }
}

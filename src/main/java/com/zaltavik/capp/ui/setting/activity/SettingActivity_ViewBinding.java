/*
 * Connects SettingActivity to its layout. The constructor looks up eight display views and stores
 * them in the activity's fields. It then attaches a click listener to fourteen row views, each of
 * which forwards the clicked view to target.doClick. Each row view is kept in its own field so
 * that unbind can remove its listener later. unbind clears the target, the activity's view fields
 * and every listener, and a second call throws IllegalStateException.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaltavik.capp.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is what makes a repeated unbind call fail.
     */
    private SettingActivity target;

    /**
     * One field per clickable row. Each holds the view whose listener unbind must detach.
     */
    private View view2131297875;
    private View view2131297793;
    private View view2131297873;
    private View view2131298765;
    private View view2131297834;
    private View view2131297688;
    private View view2131297785;
    private View view2131297736;
    private View view2131297701;
    private View view2131297687;
    private View view2131297804;
    private View view2131297760;
    private View view2131297874;
    private View view2131297798;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity view
     * tree.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if the id is missing or the view has a different type. The
     * quoted description names the field or method in that error.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // These eight assignments fill the activity's @BindView fields, which its own methods then
        // use.
        target.tvCacheText = Utils.findRequiredViewAsType(source, R.id.tv_cache_text, "field 'tvCacheText'", TextView.class);
        target.tvBindwxLab = Utils.findRequiredViewAsType(source, R.id.tv_bindwx_lab, "field 'tvBindwxLab'", TextView.class);
        target.tvBindzfbLab = Utils.findRequiredViewAsType(source, R.id.tv_bindzfb_lab, "field 'tvBindzfbLab'", TextView.class);
        target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
        target.tvPhoneNumberLab = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_lab, "field 'tvPhoneNumberLab'", TextView.class);
        target.tvPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_pay_password, "field 'tvPayPassword'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvRealNameCertificationLab = Utils.findRequiredViewAsType(source, R.id.tv_real_name_certification_lab, "field 'tvRealNameCertificationLab'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks. doClick in the activity adds its
        // own AntiShake check on top of this.
        view = Utils.findRequiredView(source, R.id.layout_vesion, "method 'doClick'");
        view2131297875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone_number, "method 'doClick'");
        view2131297793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'doClick'");
        view2131297873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The logout button is a TextView rather than a layout row, but it is wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'doClick'");
        view2131298765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sh_info, "method 'doClick'");
        view2131297834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bind_zfb, "method 'doClick'");
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay_pwd, "method 'doClick'");
        view2131297785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_hide_set, "method 'doClick'");
        view2131297736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clear_cache, "method 'doClick'");
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bind_wx, "method 'doClick'");
        view2131297687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_real_name_certification, "method 'doClick'");
        view2131297804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logoff_user, "method 'doClick'");
        view2131297760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_xieyi, "method 'doClick'");
        view2131297874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_private_policy, "method 'doClick'");
        view2131297798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local variable before clearing the field, so the activity's
        // fields can still be reset below.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer holds references to the layout's views.
        target.tvCacheText = null;
        target.tvBindwxLab = null;
        target.tvBindzfbLab = null;
        target.rivUserHead = null;
        target.tvPhoneNumberLab = null;
        target.tvPayPassword = null;
        target.tvVersion = null;
        target.tvRealNameCertificationLab = null;

        // Each anonymous listener captures target. Removing the listeners and clearing the stored
        // views means none of these views keeps the activity reachable.
        view2131297875.setOnClickListener(null);
        view2131297875 = null;
        view2131297793.setOnClickListener(null);
        view2131297793 = null;
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
        view2131298765.setOnClickListener(null);
        view2131298765 = null;
        view2131297834.setOnClickListener(null);
        view2131297834 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297785.setOnClickListener(null);
        view2131297785 = null;
        view2131297736.setOnClickListener(null);
        view2131297736 = null;
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
        view2131297687.setOnClickListener(null);
        view2131297687 = null;
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297760.setOnClickListener(null);
        view2131297760 = null;
        view2131297874.setOnClickListener(null);
        view2131297874 = null;
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
    }
}

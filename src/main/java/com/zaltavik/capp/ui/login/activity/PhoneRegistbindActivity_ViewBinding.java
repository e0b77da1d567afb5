/*
 * Connects the layout's views to the matching fields of PhoneRegistbindActivity and forwards
 * clicks on five ids to its doClick method. The constructor finds each view under the given root,
 * casts it to the declared field type and stores it in the activity. Clickable views are also kept
 * here so that unbind can detach their listeners. unbind nulls the activity's view fields and
 * removes the listeners, and it may run only once for each binding.
 */
package com.zaltavik.capp.ui.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.EditTextWithDel;

public class PhoneRegistbindActivity_ViewBinding implements Unbinder {
    private PhoneRegistbindActivity target;

    /**
     * These are kept only so unbind can remove the click listeners, including those on views that
     * have no field in the activity.
     */
    private View viewTvCode;
    private View viewIvYiwen;
    private View viewTvLogin;
    private View viewTvYszc;
    private View viewTvYhxy;

    public PhoneRegistbindActivity_ViewBinding(PhoneRegistbindActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        // Otherwise the required lookups below fail for missing ids.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneRegistbindActivity_ViewBinding(final PhoneRegistbindActivity target, View source) {
        this.target = target;

        View view;
        target.mEtphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtphone'", EditTextWithDel.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditTextWithDel.class);
        target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
        // The view is found once and then cast, because the same instance feeds both the field and
        // the click listener. The description string names both so that a lookup error identifies
        // them.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'doClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        // Each anonymous listener captures target and forwards to doClick. ButterKnife's
        // debouncing listener already drops rapid repeat clicks before the activity's own
        // AntiShake check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.ivInvitehead = Utils.findRequiredViewAsType(source, R.id.iv_invitehead, "field 'ivInvitehead'", RoundedImageView.class);
        target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.layoutInviteInfo = Utils.findRequiredViewAsType(source, R.id.layout_invite_info, "field 'layoutInviteInfo'", LinearLayout.class);
        target.mEtinvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'mEtinvitecode'", EditTextWithDel.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'doClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.layoutPhoneCode = Utils.findRequiredViewAsType(source, R.id.layout_phone_code, "field 'layoutPhoneCode'", LinearLayout.class);
        target.layoutXieyi = Utils.findRequiredViewAsType(source, R.id.layout_xieyi, "field 'layoutXieyi'", LinearLayout.class);
        // Stored as a plain View with no cast, because the field is declared as View.
        target.viewInvitecode = Utils.findRequiredView(source, R.id.view_invitecode, "field 'viewInvitecode'");
        view = Utils.findRequiredView(source, R.id.iv_yiwen, "field 'ivYiwen' and method 'doClick'");
        target.ivYiwen = Utils.castView(view, R.id.iv_yiwen, "field 'ivYiwen'", TextView.class);
        viewIvYiwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // These two ids receive only a click listener; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'doClick'");
        viewTvYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'doClick'");
        viewTvYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegistbindActivity target = this.target;
        // target is cleared before the fields, so a second call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtphone = null;
        target.et_code = null;
        target.loginText = null;
        target.tvCode = null;
        target.checkbox = null;
        target.ivInvitehead = null;
        target.tvInviteName = null;
        target.tvInviteCode = null;
        target.layoutInviteInfo = null;
        target.mEtinvitecode = null;
        target.tvLogin = null;
        target.layoutPhoneCode = null;
        target.layoutXieyi = null;
        target.viewInvitecode = null;
        target.ivYiwen = null;

        // Removing the listeners breaks the reference each view holds to the activity through the
        // captured target.
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewIvYiwen.setOnClickListener(null);
        viewIvYiwen = null;
        viewTvYhxy.setOnClickListener(null);
        viewTvYhxy = null;
        viewTvYszc.setOnClickListener(null);
        viewTvYszc = null;
    }
}

package com.zaltavik.capp.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;

import me.yokeyword.fragmentation.SupportActivity;

import butterknife.ButterKnife;

/**
 * Root of every activity. onCreate sets the layout from getLayout(), binds the views, finds the
 * common title bar, registers the activity with App and then runs the hooks in this order:
 * initView, initImmersionBar, intSmartRefreshLayout, initEventAndData.
 * <p>
 * The title bar is looked up by id: R.id.toolbar becomes mToolbar only when it is an androidx
 * Toolbar (its navigation button goes back), and R.id.tv_title becomes tvTitle, filled from
 * getTitleIntText() or else getTitleStrText().
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    protected Toolbar mToolbar;
    protected TextView tvTitle;
    /** Whether closing the screen plays the closing transition (WelcomeActivity turns it off). */
    protected boolean finishAnim = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, which looks the views up.
        setContentView(getLayout());
        ButterKnife.bind(this);
        mContext = this;
        // Registered before the hooks, so getCurrentActivity returns this activity while they run.
        App.getInstance().addActivity(this);
        initView(savedInstanceState);
        // Package-private, so only classes in this package, such as BaseActivity, can override it.
        onViewCreated();
        initImmersionBar();
        intSmartRefreshLayout();
        initEventAndData();
    }

    /**
     * Finds the toolbar and the title text view and shows the title.
     */
    protected void initView(Bundle savedInstanceState) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            mToolbar = (Toolbar) toolbar;
            // Toolbar navigation acts as Back through onBackPressedSupport.
            mToolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
        }
        View title = findViewById(R.id.tv_title);
        if (title instanceof TextView) {
            tvTitle = (TextView) title;
            // A resource id wins; getTitleStrText is consulted only when it is 0.
            if (getTitleIntText() != 0) {
                tvTitle.setText(getTitleIntText());
            } else if (getTitleStrText() != null) {
                tvTitle.setText(getTitleStrText());
            }
        }
    }

    /**
     * Runs after the views are bound and before the other hooks; BaseActivity injects its
     * presenter here.
     */
    void onViewCreated() {
    }

    protected void initImmersionBar() {
        // Dark status-bar icons by default; override this on dark headers.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Refresh-layout setup hook; nothing to do by default.
     */
    protected void intSmartRefreshLayout() {
    }

    /**
     * Title text resource, or 0 for none.
     */
    protected int getTitleIntText() {
        return 0;
    }

    /**
     * Title text used when getTitleIntText() returns 0, or null for none.
     */
    protected String getTitleStrText() {
        return null;
    }

    protected void showShortToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void toastShort(String msg) {
        showShortToast(msg);
    }

    /**
     * Transition for the screen that is opened while this one closes: it slides in from the right.
     */
    protected void slideRightIn() {
        // Call right after startActivity or finish; it applies only to that transition.
        overridePendingTransition(R.anim.core_slide_right_in, R.anim.core_slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish(), since the pending transition must follow the finish call.
        if (finishAnim) {
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super, so the activity stays in App's list until the end of
        // destruction.
        App.getInstance().removeActivity(this);
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}

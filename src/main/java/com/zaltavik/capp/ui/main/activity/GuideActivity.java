package com.zaltavik.capp.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;

/**
 * 引导页: shown on the first run; passing it marks the guide as seen and goes on to the login screen
 * without a token, else to the main screen.
 */
public class GuideActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.tv_start).setOnClickListener(v -> toLoginOrMain());
    }

    private void toLoginOrMain() {
        ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
        // The guide is marked as seen before leaving, on both branches.
        preferencesHelper.setIsFirst(true);
        if (TextUtils.isEmpty(preferencesHelper.getToken())) {
            startActivity(new Intent(mContext, LoginMainActivity.class));
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            // MainActivity reads this extra; the login branch sends no such extra.
            intent.putExtra("TO_MAIN_TYPE", 1);
            startActivity(intent);
        }
        // Closes the guide after the next screen is started, so going back from that screen does
        // not return here.
        onBackPressedSupport();
        // Android applies the transition only when it is called right after startActivity or
        // finish.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }
}

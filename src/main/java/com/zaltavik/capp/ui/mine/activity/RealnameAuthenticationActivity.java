package com.zaltavik.capp.ui.mine.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.util.StringUtil;

/**
 * Shows the real-name certification already on record: the "REALNAME_CERTIFICATION" extra holds
 * the masked name and id number sent by the server.
 */
public class RealnameAuthenticationActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_realname_authentication;
    }

    @Override
    protected String getTitleStrText() {
        return "实名认证";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Nothing is requested here. The text is shown as the caller passed it, with no masking or
        // formatting done on this screen.
        TextView tvRealnameInfo = findViewById(R.id.tv_realname_info);
        tvRealnameInfo.setText(StringUtil.getNoNullString(getIntent().getStringExtra("REALNAME_CERTIFICATION")));
    }
}

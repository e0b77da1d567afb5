/*
 * Shows one web page with AgentWeb filling the layout_web container, and sends the activity's
 * lifecycle and Back presses to it. mAgentWeb is created in initEventAndData. The lifecycle and
 * Back handlers check it for null, so they also work if it was never built.
 */
package com.zaltavik.capp.ui.web;

import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.web.MyWebContract;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.presenter.web.MyWebPresenter;

/**
 * Plain web page (the user agreement and privacy policy from the start screen): shows the page at
 * extra "url" under the title "weburl_title".
 */
public class MyAgentWebActivity extends BaseActivity<MyWebPresenter> implements MyWebContract.View {

    /**
     * Null until initEventAndData builds it.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_agent_web;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        // The title comes from the intent, so it is null when the extra is missing.
        return getIntent().getStringExtra("weburl_title");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initEventAndData() {
        // Replaces the toolbar's navigation icon with the black back arrow.
        mToolbar.setNavigationIcon(R.mipmap.icon_fan_black);
        FrameLayout layoutWeb = findViewById(R.id.layout_web);
        // Width and height of -1 are MATCH_PARENT, so the page fills layout_web, with AgentWeb's
        // default progress indicator on top.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutWeb, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressedSupport() {
        // Back steps through the page history first and closes the screen only when no history is
        // left.
        if (mAgentWeb != null && mAgentWeb.getWebView().canGoBack()) {
            mAgentWeb.getWebView().goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity, ending its page work.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    // The agreement page has no script bridge, so the presenter's page callbacks have nothing to show.

    @Override
    public void setWxPayOrderId(String ordernumber) {
    }

    @Override
    public void showSelectedAddress(AddressListResponBean addressInfo) {
    }

    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean realNameCertificationInfo) {
    }

    @Override
    public void showOilCardUrl(String result) {
    }

    @Override
    public void checkPddAuthSuccess(CouponGoodsTurnChain model) {
    }
}

/*
 * Drives the launch screen: a remote switch decides whether to open a configured web address or
 * continue into the app. checkRedirectSwitch fetches the switch and, when its body contains "2",
 * fetchRedirectConfig reads JSON that either opens the URL in PywebActivity, hands it to an
 * external ACTION_VIEW, or falls back to loadMain. loadMain waits 900 ms before goToApp, which
 * shows the agreement dialog until it has been accepted, then initializes SDKs and services and
 * sends the user to login, the main screen or the guide. Foreground callbacks re-run the switch
 * check when the user comes back from the background before a config was handled.
 */
package com.zaltavik.capp.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.app.ForegroundCallbacks;
import com.zaltavik.capp.app.PywebActivity;
import com.zaltavik.capp.app.Upop;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.main.WelcomeContract;
import com.zaltavik.capp.component.InitializeJobIntentService;
import com.zaltavik.capp.component.InitializeService;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.response.WelcomeBean;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.main.WelcomePresenter;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.web.MyAgentWebActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.widget.dialog.ZHensxialog;

/**
 *
 * 启动页
 */

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View, ForegroundCallbacks.Listener {



    /**
     * isBack becomes true once the app goes to the background; isLoad becomes true once a config
     * response is handled or a foreground re-check starts, so at most one re-check runs.
     */
    private boolean isBack, isLoad;

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected void initEventAndData() {
        // Registered here and removed in onDestroy, so the foreground and background callbacks
        // only reach a live screen.
        ForegroundCallbacks.get(this).addListener(this);
        isBack = false;
        isLoad = false;
        checkRedirectSwitch();
    }


    @Override
    public void onBecameForeground() {
        // Re-checks only after a trip to the background while no config has been handled; isLoad
        // is set first so later foreground events do nothing.
        if (isBack && !isLoad) {
            isLoad = true;
            checkRedirectSwitch();
        }
    }

    public void checkRedirectSwitch() {
        // Both requests are tagged with this activity.
        OkGo.<String>get("https://pages-host.example/file2/13")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The test is a plain substring match, so a body of "12" or "20" also
                        // leads to fetchRedirectConfig, while "0", an empty body or a null
                        // response goes to loadMain.
                        if (null == response || null == response.body() || !response.body().contains("2")) {
                            loadMain();
                        } else {
                            fetchRedirectConfig();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        loadMain();
                    }
                });
    }

    public void fetchRedirectConfig() {
        OkGo.<String>get("https://www.fastmock.site/mock/YOUR_MOCK_ID/user/getNickname")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is passed unchecked; empty or null text is handled in
                        // onRedirectConfig.
                        onRedirectConfig(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadMain();
                    }
                });
    }

    protected void onRedirectConfig(String s) {
        // Setting isLoad here stops onBecameForeground from starting another check once any config
        // response has arrived.
        isLoad = true;
        try {
            // TextUtils.isEmpty treats both null and "" as empty, and both lead to loadMain.
            if (TextUtils.isEmpty(s)) {
                loadMain();
            } else {
                handleUpopConfig(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadMain();
        }
    }

    private void handleUpopConfig(String s) {
        try {
            // Gson returns null for an empty JSON document, which leads to loadMain; malformed
            // JSON throws and is caught below, also leading to loadMain.
            Upop upop = new Gson().fromJson(s, Upop.class);
            if (upop == null) {
                loadMain();
                return;
            }
            // An isWap of "1" opens the URL inside the app's web activity; "2" hands it to
            // whatever app handles ACTION_VIEW for that URI; any other value, or an empty URL,
            // continues into the app.
            if ("1".equals(upop.getIsWap()) && !TextUtils.isEmpty(upop.getWapUrl())) {
                Intent intent = new Intent(this, PywebActivity.class);
                intent.putExtra("url", upop.getWapUrl());
                startActivity(intent);
                return;
            }
            if ("2".equals(upop.getIsWap()) && !TextUtils.isEmpty(upop.getWapUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(upop.getWapUrl()));
                startActivity(intent);
                return;
            }
            loadMain();
        } catch (Exception e) {
            loadMain();
            e.printStackTrace();
        }
    }

    @Override
    public void onBecameBackground() {
        isBack = true;
    }

    @Override
    public void showRsaInfo(RsaInfoCbean cbean) {

    }

    @Override
    public void showKulr(String kulr) {


    }


    @Override
    public void showKulrError() {

    }



    @Override
    public void showContent(WelcomeBean welcomeBeans) {

    }


    public void loadMain() {
        try {
            // The Handler is bound to the calling thread's looper, and goToApp runs 900 ms later
            // even if more code follows here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToApp();
                }
            },900);
            App.getAppComponent().preferencesHelper().setIsVersion(true);
            finishAnim = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToApp() {
        // A stored acceptance skips the dialog and goes straight to initialization.
        if (App.getAppComponent().preferencesHelper().getIsAccepAgreement()) {
            getPermission();
        } else {
            showAccep();
        }
    }

    @Override
    public void showAccep() {
        // The dialog's callbacks decide the flow: accepting continues to getPermission, viewing
        // opens a document, declining exits the app.
        ZHensxialog agreementDialog = new ZHensxialog(mContext, new ZHensxialog.ClockResult() {
            @Override
            public void onYes() {
                // Each step has its own try so a failing presenter call does not stop the flag
                // from being saved or the app from continuing.
                try {
                    mPresenter.getRsaInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    App.getAppComponent().preferencesHelper().setIsAccepAgreement(true);
                    getPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLookxieyi(int which) {
                // Choice 1 opens the bundled agreement page; any other value opens the remote page
                // with the current time in milliseconds appended as the et parameter.
                new StartActivityUtil(mContext, MyAgentWebActivity.class)
                        .putExtra("url",
                                which == 1 ? "file:///android_asset/11.html"
                                        : "https://pages-host.example/file/h109.html?et=" + TimeUtils.getNowMills())
                        .putExtra("weburl_title",
                                which == 1 ? "用户协议" : "隐私政策")
                        .putExtra("web_type", 100)
                        .startActivity(true);
            }

            @Override
            public void onNo() {
                App.getInstance().exitApp();
            }
        });
        agreementDialog.show();
        // Consuming the back key keeps the dialog from being dismissed without a choice.
        agreementDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }


    @Override
    public void getPermission() {
        // The three setup steps are each wrapped separately, so a failure in one is logged and the
        // next still runs before toGuideOrMain.
        try {
            MobSDK.submitPolicyGrantResult(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            App.getInstance().initThirdSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // API 26 and later start the job-based initialization service; older versions start
            // the plain service.
            if (Build.VERSION.SDK_INT >= 26) {
                InitializeJobIntentService.start(App.getInstance());
            } else {
                InitializeService.start(App.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        toGuideOrMain();
    }

    /**
     * 跳转引导或者主页
     */
    public void toGuideOrMain() {
        ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
        // The guide is shown whenever getIsFirst is false; when true, a missing token leads to
        // login, otherwise the main screen is opened with TO_MAIN_TYPE set to 1.
        if (preferencesHelper.getIsFirst()) {
            if (TextUtils.isEmpty(preferencesHelper.getToken())) {
                startActivity(new Intent(mContext, LoginMainActivity.class));
                // onBackPressedSupport is called after each start of the next screen.
                onBackPressedSupport();
                overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
                return;
            }
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("TO_MAIN_TYPE", 1);
            startActivity(intent);
            onBackPressedSupport();
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
            return;
        }
        new StartActivityUtil(mContext, GuideActivity.class)
                .startActivity(false);
        onBackPressedSupport();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // All back key events are swallowed here, before the activity or dialogs see them, so the
        // launch screen cannot be left with back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForegroundCallbacks.get(this).removeListener(this);
    }
}

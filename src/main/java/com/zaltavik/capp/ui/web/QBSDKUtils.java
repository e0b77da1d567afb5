package com.zaltavik.capp.ui.web;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Tencent X5 (TBS) web core start-up.
 */
public class QBSDKUtils {

    /**
     * Initialises the X5 environment in the background; pages fall back to the system WebView
     * until (or unless) the X5 core is ready.
     *
     * @param forceSystemWebView true to keep every page on the system WebView
     */
    public static void init(Context context, boolean forceSystemWebView) {
        if (forceSystemWebView) {
            // This runs before initX5Environment so that the choice is already in place when the
            // core starts.
            QbSdk.forceSysWebView();
        }
        // The application context keeps the callback from holding an activity.
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false means pages are using the system WebView.
                Logger.d("X5 core loaded: " + isX5);
            }
        });
    }
}

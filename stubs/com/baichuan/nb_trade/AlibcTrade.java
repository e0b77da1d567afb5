package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for Alibaba Baichuan's AlibcTrade (com.baichuan.nb_trade), which no registry serves here (a trade
 * service): openByUrl opens the URL in the app's own web screen (com.zaltavik.capp.ui.web.MyWebviewActivity, extra
 * "url") and answers onSuccess(CODE_SHOWN, url), or onFailure when the URL is empty or the screen cannot open.
 * Answers come on the main thread.
 */
public class AlibcTrade {

    public static final int CODE_SHOWN = 0;
    public static final int CODE_FAILED = -1;
    static final String WEB_ACTIVITY = "com.zaltavik.capp.ui.web.MyWebviewActivity";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The show, Taoke and tracking parameters are ignored in this stub, whereas Baichuan uses them
     * to choose how the page opens and to attach commission and tracking data.
     */
    public static void openByUrl(Context context, String url, AlibcShowParams showParams,
                                 AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                                 final AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            answerFailure(callback, "url is empty");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), WEB_ACTIVITY);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            answerFailure(callback, e.getMessage());
            return;
        }
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(CODE_SHOWN, url));
        }
    }

    private static void answerFailure(final AlibcTradeCallback callback, final String msg) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(CODE_FAILED, msg));
        }
    }
}

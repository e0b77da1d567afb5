package com.randy.alibcextend.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the alibcextend TopAuth (com.randy.alibcextend), which no registry serves here (a sign-in
 * service): authorizing needs a signed-in Taobao session, which cannot exist here, so showAuthDialog answers
 * onError on the main thread.
 */
public class TopAuth {

    public static final String ERROR_NOT_LOGIN = "NOT_LOGIN";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showAuthDialog(Context context, int iconResId, String appName, String appKey,
                                      final AuthCallback callback) {
        MAIN.post(() -> callback.onError(ERROR_NOT_LOGIN, "Taobao authorization needs a signed-in Taobao account"));
    }
}

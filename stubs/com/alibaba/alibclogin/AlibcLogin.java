package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

/**
 * Stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.alibclogin), which no registry serves here (a sign-in
 * service): no Taobao account can be signed in to here, so there is never a session, showLogin answers
 * onFailure, and logout answers onSuccess (there is nothing to sign out of). Answers come on the main thread.
 */
public class AlibcLogin {

    public static final int CODE_LOGIN_UNAVAILABLE = 10003;

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        mMainHandler.post(() -> callback.onFailure(CODE_LOGIN_UNAVAILABLE, "Taobao sign-in is not available"));
    }

    public void logout(final AlibcLoginCallback callback) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onSuccess(null, null));
        }
    }
}

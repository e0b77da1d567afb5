package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for badoo's WeakHandler (com.badoo.mobile.util), which no registry serves here: hands everything on
 * to an android.os.Handler on the given (default: current) looper. The original's weak references to posted
 * Runnables are left out: the app keeps each WeakHandler in a field, so its posts stay reachable either way.
 */
public class WeakHandler {

    private final Handler mExec;

    public WeakHandler() {
        this(Looper.myLooper(), null);
    }

    public WeakHandler(Handler.Callback callback) {
        this(Looper.myLooper(), callback);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mExec = new Handler(looper, callback);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Removes pending posts and messages whose obj is token; all of them when token is null.
     */
    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }
}

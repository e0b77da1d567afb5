package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for badoo's WeakHandler (com.badoo.mobile.util), which no registry serves here: hands everything on
 * to an android.os.Handler on the given (default: current) looper. The original's weak references to posted
 * Runnables are left out on purpose: the app posts through short-lived local WeakHandlers, and those posts must
 * still run.
 */
public class WeakHandler {

    private final Handler mExec;

    public WeakHandler() {
        this(Looper.myLooper(), null);
    }

    public WeakHandler(Handler.Callback callback) {
        this(Looper.myLooper(), callback);
    }

    public WeakHandler(Looper looper) {
        this(looper, null);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mExec = new Handler(looper, callback);
    }

    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return mExec.postAtTime(r, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mExec.removeCallbacks(r);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mExec.sendMessageDelayed(msg, delayMillis);
    }

    public final void removeMessages(int what) {
        mExec.removeMessages(what);
    }

    public final boolean hasMessages(int what) {
        return mExec.hasMessages(what);
    }

    /**
     * Removes pending posts and messages whose obj is token; all of them when token is null.
     */
    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }

    public final Looper getLooper() {
        return mExec.getLooper();
    }
}

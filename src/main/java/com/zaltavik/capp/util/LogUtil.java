package com.zaltavik.capp.util;

import android.util.Log;

/**
 * App log lines under one tag.
 */
public class LogUtil {

    private static final String TAG = "capp";

    public static void i(String msg) {
        // String.valueOf writes a null message as "null" instead of passing null to Log.
        Log.i(TAG, String.valueOf(msg));
    }
}

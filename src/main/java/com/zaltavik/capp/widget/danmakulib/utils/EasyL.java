/*
 * Wraps android.util.Log so that each call is dropped unless setEnabled(true) has been called. The
 * on/off flag is one static value shared by every caller, and it starts off.
 */
package com.zaltavik.capp.widget.danmakulib.utils;

import android.util.Log;

/**
 * log输出
 */
public class EasyL {

    /**
     * Starts false, so nothing is logged until a caller turns logging on.
     */
    private static boolean sEnabled = false;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String tag, String msg) {
        if (sEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * Joins the messages, putting a space after each one. For example, d(tag, "a", 1) logs "a 1 ".
     * A null element appears as "null". A single String argument goes to the two-String overload
     * instead.
     */
    public static void d(String tag, Object... messages) {
        // Checked before the loop so no string is built when logging is off.
        if (!sEnabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : messages) {
            sb.append(msg).append(" ");
        }
        Log.d(tag, sb.toString());
    }

}

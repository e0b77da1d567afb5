package com.zaltavik.capp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Builds and starts an Intent in one chain:
 * new StartActivityUtil(ctx, X.class).putExtra(k, v)....startActivity(true).
 */
public class StartActivityUtil {

    private final Context mContext;
    private final Intent mIntent;

    public StartActivityUtil(Context context, Class<?> cls) {
        mContext = context;
        // Every putExtra changes this one Intent, so calling startActivity again reuses the same
        // extras and flags.
        mIntent = new Intent(context, cls);
    }

    public StartActivityUtil putExtra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public StartActivityUtil putExtra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public StartActivityUtil putExtra(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /**
     * @param withAnim true keeps the platform's open transition; false starts without one, for
     *                 callers that set their own right after (onBackPressedSupport +
     *                 slideRightIn). A context that is not an Activity starts a new task.
     */
    public void startActivity(boolean withAnim) {
        if (!(mContext instanceof Activity)) {
            // Starting an Activity from a context that is not an Activity without
            // FLAG_ACTIVITY_NEW_TASK throws AndroidRuntimeException.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
        // overridePendingTransition has to follow startActivity to affect this transition; (0, 0)
        // means no animation.
        if (!withAnim && mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(0, 0);
        }
    }
}

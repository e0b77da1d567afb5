package com.zaltavik.capp.util;

import android.content.Context;
import android.content.Intent;

/**
 * Brings the app's task to the foreground.
 */
public class TgSystem {

    /**
     * Starts the app's launch intent with RESET_TASK_IF_NEEDED: a running task is only moved to
     * the front, nothing is recreated.
     */
    public static void setTopApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher activity there is nothing to bring forward, so this does nothing.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-Activity context, such as a service or the application, start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}

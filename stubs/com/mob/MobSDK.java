package com.mob;

import android.content.Context;

/**
 * Stand-in for MobTech's MobSDK (com.mob), which no registry serves here (a push service): keeps the app context
 * and whether the user accepted the privacy terms.
 */
public class MobSDK {

    private static Context sContext;
    private static boolean sPolicyGranted;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }
}

package com.azhon.appupdate.utils;

import android.content.Context;

/**
 * Stand-in for azhon's AppUpdate DensityUtil (com.azhon.appupdate), which no registry serves here.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

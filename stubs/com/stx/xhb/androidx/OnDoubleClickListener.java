package com.stx.xhb.androidx;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for XBanner's OnDoubleClickListener (com.stx.xhb.androidx), which no registry serves here:
 * a click listener that ignores clicks coming less than a second after the last one it passed on.
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    /** The click, unless it repeated the previous one too quickly. */
    public abstract void onNoDoubleClick(View v);
}

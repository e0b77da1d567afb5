package com.zaltavik.capp.util.nodoubleclick;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated clicks: callers pass the clicked view's id (or any key) and return early when
 * check says true.
 */
public class AntiShake {

    /** Clicks on the same key closer together than this are repeats. */
    private static final long INTERVAL = 1000;

    /**
     * Entries are never removed, so every key ever passed stays for the life of the process.
     */
    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    /**
     * @return true when the same key was accepted less than INTERVAL ago; the click is then not
     * recorded, so the window runs from the last accepted click.
     */
    public static synchronized boolean check(Object key) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot block clicks or let
        // repeats through.
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(key);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICKS.put(key, now);
        return false;
    }
}

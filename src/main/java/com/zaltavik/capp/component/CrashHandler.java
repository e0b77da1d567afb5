package com.zaltavik.capp.component;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide handler for uncaught exceptions: logs the crash with the app's package name and
 * then hands it on to the handler that was installed before, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context) {
        this.context = context;
        // Read at construction, so build this before calling init. If another CrashHandler was
        // installed first, crashes are logged by both.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void init(CrashHandler crashHandler) {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in " + context.getPackageName() + ", thread " + thread.getName(), throwable);
        // If no handler was installed before, the crash is only logged here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}

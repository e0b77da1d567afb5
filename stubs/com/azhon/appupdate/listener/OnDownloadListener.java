package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Stand-in for azhon's AppUpdate OnDownloadListener (com.azhon.appupdate), which no registry serves here: hears
 * the APK download's progress, on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      total bytes (-1 when the server does not say)
     * @param progress bytes so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}

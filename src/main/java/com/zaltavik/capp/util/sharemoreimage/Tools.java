package com.zaltavik.capp.util.sharemoreimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zaltavik.capp.util.ToastUtil;

import java.io.File;

/**
 * Helpers for sharing images to other apps.
 */
public class Tools {

    /**
     * @return whether an app with this package name is installed (on Android 11+ the package
     * must be listed under queries in the manifest to be visible).
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters, not its details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes the files directly inside dir (the images written for a share); dir itself stays.
     */
    public static void deletePic(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error or when the directory cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are kept, and a failed delete is ignored, leaving that file behind.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Opens WeChat, or tells the user it is not installed.
     */
    public static void jumpWx(Context context) {
        // Null when WeChat is not installed, or not visible to this app.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show("请先安装微信");
            return;
        }
        // A non-Activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

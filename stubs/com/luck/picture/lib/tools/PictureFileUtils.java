package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x's PictureFileUtils (com.luck.picture.lib), whose served release lacks members
 * the app calls: the folder the picker copies and compresses picked images into.
 */
public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The app-private folder holding the picker's copies: external Pictures files dir, or files/Pictures.
     */
    public static File getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the picker's copies.
     */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getDiskCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}

/*
 * Turns a byte array and MIME type into a gallery image and returns where it landed. The file name
 * is chosen first, then one of two storage paths runs by platform level, and each path closes its
 * stream even when the write throws.
 */
package com.zaltavik.capp.util.thread;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes image bytes where the gallery finds them. Below Android Q the file goes to the public
 * Pictures folder and its path is returned (callers then register it with MediaStore); from Q on
 * it is inserted through MediaStore and the content Uri is returned.
 */
final class ImageFiles {

    /**
     * Subfolder used by both branches, so images land in Pictures/capp on every platform level.
     */
    private static final String FOLDER = "capp";

    private ImageFiles() {
    }

    static String save(Context context, byte[] data, String mimeType) throws IOException {
        // Any MIME type other than exactly image/png gets .jpg, null included.
        String suffix = "image/png".equals(mimeType) ? ".png" : ".jpg";
        // Current millis plus a number from 0 to 999, e.g. IMG_<millis>_417.png.
        String name = "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + suffix;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null row from insert becomes an IOException, so callers see one failure type.
            if (uri == null) {
                throw new IOException("MediaStore refused " + name);
            }
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                throw new IOException("cannot write " + uri);
            }
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return uri.toString();
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        // mkdirs is tried only when the folder is missing, and its false result becomes an
        // IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        // A filesystem path here, a content Uri string above.
        return file.getAbsolutePath();
    }
}

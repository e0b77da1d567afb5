package com.luck.picture.lib.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for PictureSelector 2.x's DateUtils (com.luck.picture.lib), whose served release lacks members the app
 * calls.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A file name made of the prefix and the current time, e.g. "Head_20240101_120000123".
     */
    public static String getCreateFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}

package com.zaltavik.capp.util;

import android.os.Build;
import android.text.Html;

/**
 * HTML text (font colours, big text) turned into styled text for a TextView.
 */
public class EncodeUtils {

    public static CharSequence htmlDecode(String input) {
        if (input == null) {
            return "";
        }
        // FROM_HTML_MODE_LEGACY parses as the one-argument call does below API 24, so both
        // branches give the same spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(input);
    }
}

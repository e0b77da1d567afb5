package com.muddzdev.styleabletoast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StyleRes;

/**
 * Stand-in for StyleableToast (com.muddzdev.styleabletoast), which no registry serves here: shows the
 * text as a plain android.widget.Toast. The style resource is accepted but not applied.
 */
public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Context context, String text, int length) {
        toast = Toast.makeText(context, text, length);
    }

    /** length is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static StyleableToast makeText(Context context, String text, int length, @StyleRes int style) {
        return new StyleableToast(context, text, length);
    }

    /** A short toast. */
    public static StyleableToast makeText(Context context, String text, @StyleRes int style) {
        return new StyleableToast(context, text, Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }
}

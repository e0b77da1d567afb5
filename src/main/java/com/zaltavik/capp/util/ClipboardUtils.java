package com.zaltavik.capp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.capp.app.App;

/**
 * Plain-text clipboard on the application context.
 */
public class ClipboardUtils {

    /**
     * Copies text (null copies an empty text) and shows toastMsg when it is not empty.
     */
    public static void copyText(CharSequence text, String toastMsg) {
        // Uses the application context, so this works from any screen or from background code.
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // A null text still replaces the previous clip, with an empty one.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.show(toastMsg);
        }
    }

    /**
     * @return the first clip item as text, or null when the clipboard is empty.
     */
    public static CharSequence getText() {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a URI or intent item into text, so a clip that is not plain
            // text still gives text.
            return clip.getItemAt(0).coerceToText(App.getInstance());
        }
        return null;
    }
}

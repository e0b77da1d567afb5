package com.zaltavik.capp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltavik.capp.R;

/**
 * One app-wide progress dialog: show(...) opens it over the given screen, dismissDialog_ios()
 * closes whichever one is open, so the closing side needs no reference to it.
 */
public class LoadingDialogUtils {

    /**
     * The dialog currently open, or null. While open it holds the context of the screen that
     * showed it.
     */
    private static Dialog sDialog;

    public static void show(Context context) {
        show(context, context.getString(R.string.util_loading));
    }

    /**
     * Replaces a dialog still open. Nothing is shown over an Activity that is finishing.
     */
    public static void show(Context context, String msg) {
        // Closing the old dialog first keeps at most one on screen, and sDialog never loses track
        // of one that is showing.
        dismissDialog_ios();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_util_loading, null);
        TextView tvMsg = view.findViewById(R.id.tv_util_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.UtilLoadingDialog);
        dialog.setContentView(view);
        // Back closes the dialog; a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        sDialog = dialog;
        dialog.show();
    }

    public static void dismissDialog_ios() {
        Dialog dialog = sDialog;
        // Cleared before dismissing, so a repeated call or a failed dismiss cannot leave a stale
        // reference.
        sDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window went away with its Activity.
            e.printStackTrace();
        }
    }
}

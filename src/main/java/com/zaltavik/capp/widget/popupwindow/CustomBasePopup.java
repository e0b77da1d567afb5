/*
 * Stores the message, button texts and callback at construction and applies them in onViewCreated,
 * so they cannot be changed later. Each button dismisses first and then calls its own method on
 * PopupWindowCallback. The static confirm builds one with fixed 是/否 labels, centres it and shows
 * it in a single call.
 */
package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.util.LoadingDialogUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre confirm dialog: a message with a confirm and a cancel button. Either button closes the
 * dialog and then calls its callback. Empty button texts keep the defaults "确定" / "取消".
 */
public class CustomBasePopup extends BasePopupWindow {

    /**
     * The message is shown as given; only the two button texts have a fallback.
     */
    private final String content;
    private final String sureText;
    private final String cancelText;
    private final PopupWindowCallback callback;

    public CustomBasePopup(Context context, String content, String sureText, String cancelText, PopupWindowCallback callback) {
        super(context);
        this.content = content;
        this.sureText = sureText;
        this.cancelText = cancelText;
        this.callback = callback;
        setContentView(R.layout.popup_custom_base);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ((TextView) contentView.findViewById(R.id.tv_popup_content)).setText(content);
        TextView tvSure = contentView.findViewById(R.id.tv_popup_sure);
        TextView tvCancel = contentView.findViewById(R.id.tv_popup_cancel);
        // TextUtils.isEmpty is true for both null and "", so in either case the layout's own label
        // stays.
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.sureClickCallback();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.cancelClickCallback();
                }
            }
        });
    }

    /**
     * Shows a centred 是/否 dialog asking question; 是 shows the loading dialog and runs action.
     */
    public static void confirm(Context context, String question, Runnable action) {
        // The labels are padded with blank characters on both sides so the short words get wider
        // buttons.
        CustomBasePopup popup = new CustomBasePopup(context, question, "　 是　", "　否　 ", new PopupWindowCallback() {
            @Override
            public void sureClickCallback() {
                // The loading dialog is shown before action runs, so it is already up while the
                // action works; closing it is left to the caller's code.
                LoadingDialogUtils.show(context);
                // action must not be null, because it is only called here, when 是 is pressed.
                action.run();
            }

            @Override
            public void cancelClickCallback() {
            }
        });
        // Gravity must be set before showPopupWindow so the dialog opens centred.
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    public interface PopupWindowCallback {
        void sureClickCallback();

        void cancelClickCallback();
    }
}

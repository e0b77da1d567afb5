package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre notice with a title, a message and one button ("知道了" unless setSureText changes it).
 * The button closes the notice and calls onSureCallback with an empty string.
 */
public class CustomTipPopup extends BasePopupWindow {

    private final String title;
    private final String content;
    private final PopupItemClickCallback callback;
    /**
     * May arrive before the views exist; onViewCreated applies it then.
     */
    private String sureText;
    private TextView tvSure;

    public CustomTipPopup(Context context, String title, String content, PopupItemClickCallback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.callback = callback;
        setContentView(R.layout.popup_tip);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ((TextView) contentView.findViewById(R.id.tv_popup_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_popup_content)).setText(content);
        tvSure = contentView.findViewById(R.id.tv_popup_sure);
        // Null keeps the layout's own label.
        if (sureText != null) {
            tvSure.setText(sureText);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    // Empty string because this tap carries no value.
                    callback.onSureCallback("");
                }
            }
        });
    }

    public void setSureText(String sureText) {
        // Kept for a content view that is only created once an activity is at hand (the popup
        // may be built with the Application context).
        this.sureText = sureText;
        if (tvSure != null) {
            tvSure.setText(sureText);
        }
    }
}

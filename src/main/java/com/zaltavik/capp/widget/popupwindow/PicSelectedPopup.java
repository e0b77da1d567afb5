/*
 * Turns three buttons into two callback methods. The two source buttons each dismiss the popup
 * before calling the caller. A null callback is allowed, and then every button only closes the
 * sheet.
 */
package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet for choosing where a picture comes from: "拍照" or "从相册选择". Each choice closes
 * the sheet and calls its callback; "取消" only closes it.
 */
public class PicSelectedPopup extends BasePopupWindow {

    /**
     * Optional; every click checks it for null before calling it.
     */
    private final PicSelectedPopupCallback callback;

    public PicSelectedPopup(Context context, PicSelectedPopupCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_pic_selected);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.tv_popup_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so the camera screen the
                // callback may open is not covered by the sheet.
                dismiss();
                if (callback != null) {
                    callback.cameraClickCallback();
                }
            }
        });
        contentView.findViewById(R.id.tv_popup_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first here too, so the album picker starts with the sheet
                // already gone.
                dismiss();
                if (callback != null) {
                    callback.albumClickCallback();
                }
            }
        });
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One method for each source button; there is none for 取消, which only closes the sheet.
     */
    public interface PicSelectedPopupCallback {
        void cameraClickCallback();

        void albumClickCallback();
    }
}

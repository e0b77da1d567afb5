/*
 * Loads one image into the popup when its view is created and turns a tap on that image into a
 * callback. The image URL is fixed at construction and is not changed afterwards.
 */
package com.zaltavik.capp.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre promotion popup showing one campaign image. Tapping the image closes the popup and
 * calls onSureCallback (with an empty string); the close button only closes it.
 */
public class AppActivityPopup extends BasePopupWindow {

    private final PopupItemClickCallback callback;
    private final String imageUrl;

    public AppActivityPopup(Activity context, PopupItemClickCallback callback, String imageUrl) {
        super(context);
        this.callback = callback;
        this.imageUrl = imageUrl;
        setContentView(R.layout.popup_app_activity);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ImageView ivActivity = contentView.findViewById(R.id.iv_popup_activity);
        // The URL and target view go to ImageLoader with the popup's context, so the image appears
        // once ImageLoader delivers it.
        ImageLoader.load(getContext(), imageUrl, ivActivity);
        ivActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the callback can open other
                // screens without this popup still on top.
                dismiss();
                if (callback != null) {
                    // The interface takes a string, but this popup has no text to pass, so it
                    // sends an empty string.
                    callback.onSureCallback("");
                }
            }
        });
        contentView.findViewById(R.id.iv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

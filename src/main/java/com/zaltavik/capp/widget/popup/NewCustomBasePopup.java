package com.zaltavik.capp.widget.popup;

import android.content.Context;

import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;

/**
 * The same centre confirm dialog as {@link CustomBasePopup}, under the name and callback type that
 * the screens of this package use.
 */
public class NewCustomBasePopup extends CustomBasePopup {

    public NewCustomBasePopup(Context context, String content, String sureText, String cancelText, PopupWindowCallback callback) {
        super(context, content, sureText, cancelText, callback);
    }

    /**
     * Extends the parent callback so these instances can go straight to the parent constructor.
     */
    public interface PopupWindowCallback extends CustomBasePopup.PopupWindowCallback {
    }
}

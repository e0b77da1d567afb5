package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * Older pay-method popup, replaced by popup.NewPayTypePopup. The order list only keeps (and
 * clears) a field of this type and never builds one, so the class has no content of its own.
 */
public class PayTypePopup extends BasePopupWindow {

    /**
     * Sets no content view, so there is nothing to show.
     */
    public PayTypePopup(Context context) {
        super(context);
    }
}

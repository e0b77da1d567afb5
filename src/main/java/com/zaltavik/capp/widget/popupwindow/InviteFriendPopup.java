package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * Invite-friend popup. The invite screen only keeps a field of this type and never shows it, so
 * the class has no content of its own.
 */
public class InviteFriendPopup extends BasePopupWindow {

    /**
     * Sets no content view, so there is nothing to show.
     */
    public InviteFriendPopup(Context context) {
        super(context);
    }
}

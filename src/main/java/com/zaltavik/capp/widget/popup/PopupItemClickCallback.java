package com.zaltavik.capp.widget.popup;

/**
 * Callback of the app's popups that return a text: onSureCallback with the confirmed value (a
 * remark, a job, a pay method), onTextChangedCallback while the value is being edited or picked.
 */
public interface PopupItemClickCallback {
    /**
     * Called on confirm only.
     */
    void onSureCallback(String str);

    /**
     * Called on every edit or pick, before confirm.
     */
    void onTextChangedCallback(String str);
}

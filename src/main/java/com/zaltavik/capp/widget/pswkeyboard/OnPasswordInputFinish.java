package com.zaltavik.capp.widget.pswkeyboard;

/**
 * Called by the pay-password keyboard once all six digits are entered.
 */
public interface OnPasswordInputFinish {
    /**
     * Receives the six typed digits; the keyboard stays open.
     */
    void inputFinish(String password);
}

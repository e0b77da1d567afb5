package com.al.open;

/**
 * Stand-in for Wynsbin's SplitEditTextView listener (com.al.open), which no registry serves here: told of each
 * change of the entered text and once every box is filled.
 */
public interface OnInputListener {

    void onInputFinished(String content);

    void onInputChanged(String text);
}

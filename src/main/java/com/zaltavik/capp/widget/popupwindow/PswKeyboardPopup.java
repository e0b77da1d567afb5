/*
 * Keeps the typed digits in password, and the six dot boxes are redrawn from it after each change.
 * onViewCreated builds the boxes and a 3-column pad from KEYS, and every enabled key sends its
 * label to onKey. The finish listener is read each time a key is pressed, so setOnFinishInput can
 * be called before or after the views exist. Nothing in this class empties the buffer.
 */
package com.zaltavik.capp.widget.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom pay-password keyboard: six boxes that fill with dots and a digit pad (1-9, 0 and
 * delete). When the sixth digit is typed the password goes to OnPasswordInputFinish; the caller
 * closes the keyboard.
 */
public class PswKeyboardPopup extends BasePopupWindow {

    private static final int PASSWORD_LENGTH = 6;
    private static final String DELETE = "删除";
    /**
     * Laid out three keys per row, this gives four rows. The empty entry at index 9 is a disabled
     * blank left of 0, so 0 sits under 8.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private OnPasswordInputFinish onPasswordInputFinish;

    public PswKeyboardPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_psw_keyboard);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
        LinearLayout layoutBoxes = contentView.findViewById(R.id.layout_psw_boxes);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Inflating with layoutBoxes as parent but not attaching it gives the box layout
            // params from that parent; addView attaches it afterwards.
            boxes[i] = (TextView) inflater.inflate(R.layout.popup_item_psw_box, layoutBoxes, false);
            layoutBoxes.addView(boxes[i]);
        }
        LinearLayout layoutKeys = contentView.findViewById(R.id.layout_psw_keys);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9, so row is already set by the time the
            // first key is added to it.
            if (i % 3 == 0) {
                row = new LinearLayout(contentView.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                layoutKeys.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            TextView keyView = (TextView) inflater.inflate(R.layout.popup_item_psw_key, row, false);
            keyView.setText(key);
            if (key.isEmpty()) {
                keyView.setEnabled(false);
            } else {
                if (DELETE.equals(key)) {
                    // Only the delete key gets 16sp, because its label is longer than the
                    // one-digit labels.
                    keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            // Width 0 with weight 1 shares each row equally among its three keys, and the height
            // comes from the key layout's own params.
            row.addView(keyView, new LinearLayout.LayoutParams(0, keyView.getLayoutParams().height, 1));
        }
        contentView.findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onKey(String key) {
        // Delete on an empty buffer does nothing but redraw the boxes.
        if (DELETE.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        } else {
            // A seventh digit returns here without a redraw or a second callback; for example,
            // after "123456" a further "7" is ignored.
            return;
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Boxes are filled from the left: with "123" the first three show dots and the last
            // three are blank.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Only a digit that makes the length exactly 6 fires the callback, so typing "123456"
        // calls inputFinish("123456") once. Deleting a digit and typing it again fires the
        // callback again.
        if (!DELETE.equals(key) && password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish(password.toString());
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }
}

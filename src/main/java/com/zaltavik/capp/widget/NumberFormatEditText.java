/*
 * Keeps a phone-number field in grouped form by rewriting its whole text after every edit. The
 * watcher pulls out at most 11 digits, regroups them 3-4-4 with spaces and replaces the text only
 * when that differs from what is shown. A flag shared with the watcher stops the replacement from
 * starting a second pass. getRealNumber runs the same digit extraction on the current text.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone-number field that shows the digits grouped as "138 0013 8000" while typing; 11 digits
 * fill 13 characters. getRealNumber returns the digits without the separators.
 */
public class NumberFormatEditText extends AppCompatEditText {

    /**
     * Cap applied in digitsOf, so a 12th digit typed or pasted is dropped and the text never grows
     * past 13 characters.
     */
    private static final int MAX_DIGITS = 11;
    /**
     * True only while afterTextChanged is replacing the text; the nested afterTextChanged that the
     * replace fires sees it and returns at once.
     */
    private boolean formatting;

    public NumberFormatEditText(Context context) {
        super(context);
        init();
    }

    public NumberFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Non-digits the user types are dropped here; e.g. "1380013" becomes "138 0013".
                String formatted = format(digitsOf(s.toString()));
                // Leaves already-formatted text alone, so the cursor is only moved when something
                // was actually rewritten.
                if (!formatted.equals(s.toString())) {
                    // Replaced in place so the watchers added after this one see the formatted
                    // text; the nested callback is skipped by the flag.
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // The length changed, so the cursor is put at the end; an edit in the middle
                    // therefore also jumps the cursor to the end.
                    setSelection(s.length());
                }
            }
        });
    }

    /**
     * Keeps ASCII digits in order and stops at 11: "138-0013-8000-9" gives "13800138000", and text
     * with no digits gives "".
     */
    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * Puts a space before the 4th and 8th digit only, so "138" stays "138" with no trailing space
     * and "" stays "".
     */
    private static String format(String digits) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                result.append(' ');
            }
            result.append(digits.charAt(i));
        }
        return result.toString();
    }

    /**
     * The entered phone number without separators, e.g. "13800138000".
     */
    public String getRealNumber() {
        return getText() == null ? "" : digitsOf(getText().toString());
    }
}

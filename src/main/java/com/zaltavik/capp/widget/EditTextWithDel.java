package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * holds text; tapping it empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The icon is loaded before any state update; until then updateDelIcon returns early.
        delDrawable = ContextCompat.getDrawable(context, R.drawable.widget_icon_edit_delete);
        int size = getResources().getDimensionPixelSize(R.dimen.widget_edit_delete_size);
        // setCompoundDrawables draws with the drawable's own bounds, so without them the icon
        // would have zero size.
        delDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
        // Sets the initial state now that the icon exists.
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Runs after super so isFocused already reports the new focus.
        updateDelIcon();
    }

    private void updateDelIcon() {
        if (delDrawable == null) {
            // Called from the super constructor (setText) before init has run.
            return;
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; left, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing; only the finger lifting counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The touch counts as a tap on the icon when it lands in the right padding area the
            // icon occupies.
            int iconStart = getWidth() - getPaddingRight() - delDrawable.getBounds().width();
            // E.g. width 600, right padding 30, icon 48: touches at x >= 522 clear the field.
            if (event.getX() >= iconStart) {
                setText("");
                // Consumed, so the EditText does not also handle this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

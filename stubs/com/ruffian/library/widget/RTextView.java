package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget), which no registry serves here:
 * a plain AppCompatTextView whose background colour and border can be set from code through {@link #getHelper()}.
 * The library's XML attributes (background_normal, corner_radius, border_*) are not read.
 */
public class RTextView extends AppCompatTextView {

    private final RBaseHelper<RTextView> mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RTextView> getHelper() {
        return mHelper;
    }
}

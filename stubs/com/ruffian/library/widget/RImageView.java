package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget), which no registry serves here:
 * a plain AppCompatImageView whose background colour and border can be set from code through {@link #getHelper()}.
 * The library's XML attributes (background_normal, corner_radius, border_*) are not read.
 */
public class RImageView extends AppCompatImageView {

    private final RBaseHelper<RImageView> mHelper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RImageView> getHelper() {
        return mHelper;
    }
}

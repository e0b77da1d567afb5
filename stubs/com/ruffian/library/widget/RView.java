package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * Stand-in for RWidgetHelper's RView (com.ruffian.library.widget), which no registry serves here:
 * a plain View whose background colour and border can be set from code through {@link #getHelper()}.
 * The library's XML attributes (background_normal, corner_radius, border_*) are not read.
 */
public class RView extends View {

    private final RBaseHelper<RView> mHelper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RView> getHelper() {
        return mHelper;
    }
}

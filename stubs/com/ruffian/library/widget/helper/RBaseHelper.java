package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget.helper), which no registry serves
 * here: sets a view's background colour and border from code. The view keeps the background it was
 * given until one of the setters is called. Then a shape background (e.g. a rounded {@code <shape>}
 * from the layout) is changed in place; any other background is replaced by a plain rectangle that
 * starts with the old colour, if the old background was a plain colour.
 * Only the setters the app calls; no XML attributes of the library, no pressed states.
 */
public class RBaseHelper<T extends View> {

    protected final T mView;

    public RBaseHelper(T view) {
        mView = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        background().setColor(color);
        return this;
    }

    /** Draws a 1dp border in the colour (the border width is not set anywhere in the app). */
    public RBaseHelper setBorderColorNormal(int color) {
        int width = Math.round(mView.getResources().getDisplayMetrics().density);
        background().setStroke(width, color);
        return this;
    }

    private GradientDrawable background() {
        Drawable background = mView.getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background.mutate();
        }
        GradientDrawable drawable = new GradientDrawable();
        if (background instanceof ColorDrawable) {
            drawable.setColor(((ColorDrawable) background).getColor());
        }
        mView.setBackground(drawable);
        return drawable;
    }
}

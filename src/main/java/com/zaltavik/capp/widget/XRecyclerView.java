package com.zaltavik.capp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for the lists placed inside a scrolling page; callers turn its own nested
 * scrolling off so the page scrolls as one.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Passes through only; behaves exactly as RecyclerView, including the two-argument form used
     * when inflating from layouts.
     */
    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Turns scroll changes into two callbacks: onScrolling at once on each change, and onScrollStop
 * from a delayed Runnable that every new change pushes back. The Runnable is the shared state
 * between onScrollChanged, which reposts it, and onDetachedFromWindow, which cancels it.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that also reports whether it is scrolling: onScrolling on every scroll
 * change, onScrollStop once no change has come for a short while.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Milliseconds of quiet after the last scroll change before onScrollStop is reported.
     */
    private static final long STOP_DELAY = 100;
    private OnScrollStatusListener onScrollStatusListener;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStatusListener != null) {
                onScrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set nothing is posted, so neither callback fires.
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolling();
            // Cancel then repost: during a fling onScrollStop fires once, 100 ms after the last
            // change, rather than once per change.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending check so onScrollStop is not reported after the view has left the
        // window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}

package com.zaltavik.capp.widget.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pinned copy of a list's header row, laid over the top of the list in the screen
 * layout. StickyItemDecoration tells it which header row is pinned (passed on to the
 * DataCallback so the screen can fill the copy) and how far the next header pushes it up
 * (scrollChild).
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;
    /**
     * -1 means no header is pinned, so the first real position always passes the check below.
     */
    private int dataPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Called by the decoration with the adapter position of the pinned header; the callback
     * runs only when that position changes.
     */
    void onDataChange(int position) {
        // Skips repeats so the callback doesn't refill the copy on every scroll step over the same
        // header.
        if (position == dataPosition) {
            return;
        }
        dataPosition = position;
        if (dataCallback != null) {
            dataCallback.onDataChange(position);
        }
    }

    /**
     * Moves the header copy up by -offset pixels (offset is zero or negative).
     */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Translation moves only the drawing, not the layout, and every child gets the same
            // offset.
            child.setTranslationY(offset);
        }
    }

    /**
     * Puts the copy back in place and forgets the pinned position, so the next pinned header
     * fills it again.
     */
    public void reset() {
        dataPosition = -1;
        scrollChild(0);
    }

    /**
     * Height the header copy takes, used to tell when the next header reaches it.
     */
    int getChildHeight() {
        // Falls back to the container's own height when it has no child.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : getHeight();
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}

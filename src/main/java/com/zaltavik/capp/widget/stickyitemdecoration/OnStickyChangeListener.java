package com.zaltavik.capp.widget.stickyitemdecoration;

/**
 * Told by StickyItemDecoration how the pinned header should look while the list scrolls.
 */
public interface OnStickyChangeListener {
    /**
     * A header is pinned; offset (zero or negative) is how far the next header pushes it up.
     */
    void onScrollable(int offset);

    /**
     * No header lies at or above the first visible row, so nothing is pinned.
     */
    void onInVisible();
}

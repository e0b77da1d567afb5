package com.zaltavik.capp.widget.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the header row above the top of a vertical list: on every draw it finds the last row of
 * type stickyHeadType at or above the first visible row, hands its position to the
 * StickyHeadContainer and reports through OnStickyChangeListener how far the following header
 * pushes the pinned one up, or that there is nothing to pin.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Kept and called on every draw; a container given as null fails at the first draw that finds
     * a header.
     */
    private final StickyHeadContainer stickyHeadContainer;
    private final int stickyHeadType;
    private OnStickyChangeListener onStickyChangeListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        this.stickyHeadContainer = stickyHeadContainer;
        this.stickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        this.onStickyChangeListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int firstVisible = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headerPosition = RecyclerView.NO_POSITION;
        // findFirstVisibleItemPosition gives NO_POSITION (-1) on an empty list, so the loop is
        // skipped and onInVisible fires. The clamp keeps the scan inside the adapter when the
        // first visible position is past its end.
        for (int i = Math.min(firstVisible, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyHeadType) {
                headerPosition = i;
                break;
            }
        }
        // No header row at or above the first visible row, e.g. the list starts with record rows.
        if (headerPosition == RecyclerView.NO_POSITION) {
            if (onStickyChangeListener != null) {
                onStickyChangeListener.onInVisible();
            }
            return;
        }
        // Called on every draw, not only when the header position changes.
        stickyHeadContainer.onDataChange(headerPosition);

        // The next header below the pinned one pushes it up once its top passes the pinned
        // copy's bottom.
        int offset = 0;
        int pinnedHeight = stickyHeadContainer.getChildHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children whose adapter position is gone, such as rows being removed, are skipped
            // before their view type is read.
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == stickyHeadType) {
                int top = child.getTop();
                // Example: pinned height 120 and next header top at 80 gives offset -40, so the
                // copy rises 40 px. A top of 120 or more leaves the offset at 0.
                if (top < pinnedHeight) {
                    offset = top - pinnedHeight;
                }
                // Only the first matching child found is used.
                break;
            }
        }
        if (onStickyChangeListener != null) {
            onStickyChangeListener.onScrollable(offset);
        }
    }
}

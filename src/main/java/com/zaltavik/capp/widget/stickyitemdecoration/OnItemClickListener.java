package com.zaltavik.capp.widget.stickyitemdecoration;

import android.view.View;

/**
 * Row click of StockAdapter; data is the row's StickyHeadEntity payload.
 */
public interface OnItemClickListener {
    void onItemClick(View view, Object data, int position);
}

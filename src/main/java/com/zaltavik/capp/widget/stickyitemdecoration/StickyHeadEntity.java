package com.zaltavik.capp.widget.stickyitemdecoration;

/**
 * One row of a sticky-header list: its data, its item type (header types are the ones a
 * StickyItemDecoration pins).
 */
public class StickyHeadEntity<T> {

    private final T data;
    private final int itemType;

    /**
     * Both fields are final; to change a row's type, build a new entity.
     */
    public StickyHeadEntity(T data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}

package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (com.chad.library.adapter.base.entity),
 * which no registry serves here: an item that tells BaseMultiItemQuickAdapter which layout it uses.
 */
public interface MultiItemEntity {

    int getItemType();
}

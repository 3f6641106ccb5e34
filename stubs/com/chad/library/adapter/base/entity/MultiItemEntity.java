// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served; the served 3.x differs): a row of a multi-type list.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The row type; BaseMultiItemQuickAdapter picks the layout registered for it. */
    int getItemType();
}

/*
 * Callback taking a SwipeMenuBridge and the row's adapter position.
 */
package com.lordemex.xyty.common.widget.swiperecyclerview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}

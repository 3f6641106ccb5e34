package com.lordemex.xyty.common.widget.swiperecyclerview;

/**
 * Fills the left and right menus of a row of the given view type.
 */
public interface SwipeMenuCreator {
    void a(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}

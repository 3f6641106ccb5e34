package com.lordemex.xyty.common.widget.swiperecyclerview;

/**
 * The menu button that was tapped, and the row it closes.
 */
public class SwipeMenuBridge {
    private final SwipeRecyclerView.Row row;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView.Row row, int position) {
        this.row = row;
        this.position = position;
    }

    /** Index of the tapped button in its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        row.smoothScrollTo(0, 0);
    }
}

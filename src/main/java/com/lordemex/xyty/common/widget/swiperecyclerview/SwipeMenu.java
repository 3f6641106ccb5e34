package com.lordemex.xyty.common.widget.swiperecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    /** Adds a button. */
    public void a(SwipeMenuItem item) {
        items.add(item);
    }
}

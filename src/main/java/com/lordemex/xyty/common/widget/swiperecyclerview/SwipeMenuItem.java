package com.lordemex.xyty.common.widget.swiperecyclerview;

import android.content.Context;

/**
 * One button of a row's swipe menu.
 */
public class SwipeMenuItem {
    final Context context;
    int width;
    int height;
    int backgroundColor;
    int textColor;
    String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Width in pixels. */
    public SwipeMenuItem l(int width) {
        this.width = width;
        return this;
    }

    /** Height in pixels. */
    public SwipeMenuItem o(int height) {
        this.height = height;
        return this;
    }

    /** Background colour. */
    public SwipeMenuItem k(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Text colour. */
    public SwipeMenuItem n(int color) {
        this.textColor = color;
        return this;
    }

    /** Text. */
    public SwipeMenuItem m(String text) {
        this.text = text;
        return this;
    }
}

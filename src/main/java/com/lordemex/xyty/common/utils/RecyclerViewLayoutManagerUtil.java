/*
 * Builds linear layout managers, vertical or horizontal; false means not reversed, so the first
 * item sits at the top or the left.
 */
package com.lordemex.xyty.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Linear layout managers for lists that scroll one way. */
public class RecyclerViewLayoutManagerUtil {

    public static LinearLayoutManager getVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static LinearLayoutManager getHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}

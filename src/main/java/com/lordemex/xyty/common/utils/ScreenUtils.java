/*
 * Width in pixels from the context's display metrics, which follow the current orientation.
 */
package com.lordemex.xyty.common.utils;

import android.content.Context;

/** The screen's size. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

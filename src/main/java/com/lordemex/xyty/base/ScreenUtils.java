package com.lordemex.xyty.base;

import android.content.res.Resources;

public class ScreenUtils {
    /**
     * The display width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

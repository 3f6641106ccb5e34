package com.lordemex.xyty.common.utils;

import android.content.res.Resources;

/**
 * dp to pixels on this screen.
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

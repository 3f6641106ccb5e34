package com.lordemex.xyty.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Helpers shared by lists: dp to pixels and short counts.
 */
public class CommondUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A count as shown on a like or view counter: ten thousand and more as 1.2w. */
    public static String formatCount(long count, Context context) {
        return StringUtils.formatCount(String.valueOf(count));
    }
}

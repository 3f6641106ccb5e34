/*
 * Converts dp to whole pixels by rounding ViewUtils' result.
 */
package com.lordemex.xyty.utils;

import com.lordemex.xyty.baselib.utils.ViewUtils;

public class DpUtil {
    public static int dp2px(float dp) {
        return Math.round(ViewUtils.INSTANCE.dpToPx(dp));
    }
}

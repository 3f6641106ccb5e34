// Stand-in for SmartRefreshLayout 1.x (not served): dp to pixels.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp2px. */
    public static int b(float dpValue) {
        return dp2px(dpValue);
    }
}

package com.lordemex.xyty.utils;

import android.os.SystemClock;

public class ClickQuitUtil {
    private static long lastClick;

    /** True for a click within 500 ms of the last one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}

package com.lordemex.xyty.user.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap on the same view id within 500 ms.
 */
public class ButtonUtils {

    private static final long INTERVAL_MS = 500L;
    private static int lastId = 0;
    private static long lastClick = 0L;

    public static boolean isFastDoubleClick(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastId && now - lastClick < INTERVAL_MS;
        lastId = id;
        lastClick = now;
        return fast;
    }
}

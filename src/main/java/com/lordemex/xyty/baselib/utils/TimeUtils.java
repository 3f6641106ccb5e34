/*
 * Writes ms timestamps as text in the device's default time zone and locale.
 */
package com.lordemex.xyty.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** The time in ms written in the given format. */
    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatDate(long millis) {
        // A new SimpleDateFormat per call, as one instance must not be shared between threads
        // without locking.
        return formatTime(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String getToday() {
        return formatDate(System.currentTimeMillis());
    }
}

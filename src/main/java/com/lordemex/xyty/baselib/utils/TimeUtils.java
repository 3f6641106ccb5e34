package com.lordemex.xyty.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /** The time in ms written in the given format. */
    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}

package com.lordemex.xyty.xyty1.utils;

import com.lordemex.xyty.baselib.utils.StringParser;

import java.util.Locale;

/** Counts as shown under a video: 9999 as it is, 12345 as "1.2w". */
public class StringUtils {

    public static String formatCount(String count) {
        int value = StringParser.parseInt(count);
        if (value < 10000) {
            return String.valueOf(value);
        }
        return String.format(Locale.US, "%.1fw", value / 10000f);
    }
}

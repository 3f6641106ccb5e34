/*
 * Each parser trims the text, tries a whole number first, falls back to a decimal, and answers the
 * default when both fail.
 */
package com.lordemex.xyty.baselib.utils;

import android.text.TextUtils;

/**
 * Numbers read from the server's strings; text that is not a number gives the default (0).
 */
public class StringParser {

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(String s, int defValue) {
        if (TextUtils.isEmpty(s)) {
            return defValue;
        }
        // Only empty text is caught before parsing; "  " gets through, fails both parses after
        // trimming and gives defValue.
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                // Decimals are cut toward zero: "3.7" gives 3 and "-2.5" gives -2. "3000000000"
                // overflows int, and the cast holds it at 2147483647.
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    public static int toInt(String s) {
        return parseInt(s, 0);
    }

    public static long parseLong(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** A whole number as a Long, a decimal as a Double; not a number: 0. */
    public static Number parseNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        try {
            // "12" gives Long 12 and "1.5" gives Double 1.5, so callers must check the type before
            // unboxing.
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }
}

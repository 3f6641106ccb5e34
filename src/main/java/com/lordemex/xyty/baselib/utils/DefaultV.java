/*
 * Turns null into an empty value so callers can use strings and lists without null checks.
 */
package com.lordemex.xyty.baselib.utils;

import java.util.ArrayList;
import java.util.List;

/** Empty defaults for values that may be null. */
public class DefaultV {

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static <T> List<T> orEmpty(List<T> value) {
        // A new list on each null, so adding to it affects no other caller.
        return value == null ? new ArrayList<>() : value;
    }

    public static String emptyIfNull(String value) {
        return orEmpty(value);
    }
}

/*
 * Holds Callback, a one-method interface that hands a single value back to its caller.
 */
package com.lordemex.xyty.baselib.utils;

public class Utils {
    public interface Callback<T> {
        void onCall(T value);
    }
}

/*
 * Wraps a String in a SpannableString that carries one ForegroundColorSpan and returns it as a
 * CharSequence.
 */
package com.lordemex.xyty.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a whole text.
 */
public class TextTinter {
    public static CharSequence tint(String text, int color) {
        SpannableString span = new SpannableString(text);
        // With exclusive flags, text inserted later at either edge stays uncoloured.
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

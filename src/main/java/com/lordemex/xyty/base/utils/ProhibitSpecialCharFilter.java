package com.lordemex.xyty.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only ASCII letters and digits and caps the text at maxLength characters. It replaces a
 * field's other filters, so it carries the length cap itself.
 */
public class ProhibitSpecialCharFilter implements InputFilter {

    private final InputFilter.LengthFilter lengthFilter;

    public ProhibitSpecialCharFilter(int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        CharSequence capped = lengthFilter.filter(kept, 0, kept.length(), dest, dstart, dend);
        if (capped != null) {
            return capped;
        }
        // null keeps the source as typed
        return kept.length() == end - start ? null : kept;
    }
}

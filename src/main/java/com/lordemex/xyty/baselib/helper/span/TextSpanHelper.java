package com.lordemex.xyty.baselib.helper.span;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.lordemex.xyty.common.baseapp.AppContext;
import com.lordemex.xyty.resources.R;

/**
 * The typeface of numbers (scores, card numbers): the app's condensed bold digits.
 */
public class TextSpanHelper {

    private static Typeface typeface;

    public static Typeface getTypeface() {
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.din_condensed_bold);
        }
        return typeface;
    }
}

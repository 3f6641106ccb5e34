// Stand-in for the skin-support library (not served): colours and drawables read from the app's own resources,
// under the short names the code calls.
package com.github.skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.lordemex.xyty.common.baseapp.AppContext;

public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /** getColor. */
    public static int c(Context context, int resId) {
        return getColor(context, resId);
    }

    /** getDrawable. */
    public static Drawable g(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** getInstance. */
    public static SkinCompatResources h() {
        return INSTANCE;
    }

    /** The colour, from the app's context. */
    public int b(int resId) {
        return getColor(AppContext.getContext(), resId);
    }
}

// Stand-in for the skin-support library (not served): colours and drawables of the loaded skin, read from the app's
// own resources (a resource's name with the skin's suffix when the app has one, else the resource itself), under the
// short names the code calls.
package com.github.skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.github.skin.support.utils.SkinPreference;
import com.lordemex.xyty.common.baseapp.AppContext;

public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinned(context, resId));
    }

    /** getColor. */
    public static int c(Context context, int resId) {
        return getColor(context, resId);
    }

    /** getDrawable. */
    public static Drawable g(Context context, int resId) {
        return AppCompatResources.getDrawable(context, skinned(context, resId));
    }

    /** getInstance. */
    public static SkinCompatResources h() {
        return INSTANCE;
    }

    /** The colour, from the app's context. */
    public int b(int resId) {
        return getColor(AppContext.getContext(), resId);
    }

    /** The loaded skin's resource for resId: its name with the skin's suffix ("_night"), if the app has it. */
    private static int skinned(Context context, int resId) {
        String skin = SkinPreference.b().g();
        if (skin.isEmpty()) {
            return resId;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin, res.getResourceTypeName(resId),
                res.getResourcePackageName(resId));
        return id == 0 ? resId : id;
    }
}

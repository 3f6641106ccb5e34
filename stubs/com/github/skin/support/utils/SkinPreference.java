// Stand-in for the skin-support library (not served): the stored name of the skin in use ("" for the app's own).
package com.github.skin.support.utils;

import android.content.Context;

import com.lordemex.xyty.common.baseapp.AppContext;

public class SkinPreference {

    private static final SkinPreference INSTANCE = new SkinPreference();

    /** getInstance. */
    public static SkinPreference b() {
        return INSTANCE;
    }

    /** getSkinName. */
    public String g() {
        return AppContext.getContext().getSharedPreferences("skin", Context.MODE_PRIVATE).getString("skin_name", "");
    }

    /** setSkinName: the skin to use from now on ("" for the app's own). */
    public SkinPreference setSkinName(String skinName) {
        AppContext.getContext().getSharedPreferences("skin", Context.MODE_PRIVATE).edit().putString("skin_name", skinName).apply();
        return this;
    }
}

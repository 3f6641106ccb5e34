package com.lordemex.xyty.xyty.common.utils;

import android.text.TextUtils;

public class Utils {
    /** The name in the chosen language (1 traditional, 2 English, else simplified), falling back to the simplified name. */
    public static String getLangName(int language, String name, String tcName, String enName, int nameType, int sportType) {
        String chosen = language == 1 ? tcName : language == 2 ? enName : name;
        return TextUtils.isEmpty(chosen) ? (name == null ? "" : name) : chosen;
    }
}

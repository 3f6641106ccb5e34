/*
 * Reads and writes booleans, ints and strings in the private preferences file named by SP_NAME,
 * taken from the app context on each call.
 */
package com.lordemex.xyty.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordemex.xyty.common.baseapp.AppContext;

/**
 * The app's settings and small saved values, in one SharedPreferences file.
 */
public class SpUtil {

    private static final String SP_NAME = "sp_config";

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // A key saved under another type throws ClassCastException here.
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees it.
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}

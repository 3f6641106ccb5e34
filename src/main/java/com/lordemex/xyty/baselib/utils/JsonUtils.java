/*
 * One Gson instance held by a single INSTANCE, so all callers share the same default settings.
 */
package com.lordemex.xyty.baselib.utils;

import com.google.gson.Gson;

/**
 * The app's shared Gson.
 */
public class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    private final Gson gson = new Gson();

    private JsonUtils() {
    }

    public Gson getGson() {
        return gson;
    }
}

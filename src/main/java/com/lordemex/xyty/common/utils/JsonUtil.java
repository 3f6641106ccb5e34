package com.lordemex.xyty.common.utils;

import com.google.gson.Gson;

/** JSON text to a bean; null when the text is not that JSON. */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

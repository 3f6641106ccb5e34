package com.lordemex.xyty.utils;

/** The height of the video being shown (0: not measured yet). */
public class CacheVideoHeightManager {

    private static int height;

    public static void setHeight(int value) {
        height = value;
    }

    public static int getHeight() {
        return height;
    }
}

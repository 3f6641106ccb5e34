package com.lordemex.xyty.baselib.utils;

/**
 * The build flavour, from the system properties "app.debug" (true/false) and "app.env" (dev, test, beta or
 * release, the default).
 */
public class DebugUtils {

    public static boolean debug = Boolean.getBoolean("app.debug");

    private static String env() {
        return System.getProperty("app.env", "release");
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDev() {
        return "dev".equals(env());
    }

    public static boolean isTest() {
        return "test".equals(env());
    }

    public static boolean isBeta() {
        return "beta".equals(env());
    }
}

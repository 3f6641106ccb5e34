package com.lordemex.xyty.config.match;

/**
 * Which e-sports games this build offers; a game that is off loses its tabs and settings rows.
 */
public class MatchESportConfig {
    public static boolean isDotaEnabled() {
        return true;
    }

    public static boolean isCsEnabled() {
        return true;
    }

    public static boolean isLolEnabled() {
        return true;
    }

    public static boolean isKogEnabled() {
        return true;
    }
}

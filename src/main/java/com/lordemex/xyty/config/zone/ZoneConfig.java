package com.lordemex.xyty.config.zone;

/**
 * Which parts of a user's space this build offers: the space itself and its zones (info,
 * community, short videos, materials, live).
 */
public class ZoneConfig {
    public static boolean isUserSpaceEnabled() {
        return true;
    }

    public static boolean isInfoZoneEnabled() {
        return true;
    }

    public static boolean isCommunityZoneEnabled() {
        return true;
    }

    public static boolean isMicroVideoZoneEnabled() {
        return true;
    }

    public static boolean isMaterialZoneEnabled() {
        return true;
    }

    public static boolean isAnchorZoneEnabled() {
        return true;
    }
}

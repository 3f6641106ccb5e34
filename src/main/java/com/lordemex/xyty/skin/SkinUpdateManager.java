package com.lordemex.xyty.skin;

import com.github.skin.support.utils.SkinPreference;

/**
 * Which skin the app shows: the night (dark) skin when the stored skin is "night", else the day skin.
 */
public class SkinUpdateManager {

    public static final String SKIN_NIGHT = "night";

    private static final SkinUpdateManager INSTANCE = new SkinUpdateManager();

    public static SkinUpdateManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightSkin() {
        return SKIN_NIGHT.equals(SkinPreference.b().g());
    }

    public boolean isNightMode() {
        return isNightSkin();
    }

    public boolean isDarkMode() {
        return isNightSkin();
    }

    public boolean isDarkSkin() {
        return isNightSkin();
    }
}

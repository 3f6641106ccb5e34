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

    /** Whether a skin other than the app's own is in use. */
    public boolean isSkinInUse() {
        return !android.text.TextUtils.isEmpty(SkinPreference.b().g());
    }

    /** Called when a screen shows again; the skin is read from the app's own resources, so nothing is reloaded. */
    public void refreshSkin() {
    }
}

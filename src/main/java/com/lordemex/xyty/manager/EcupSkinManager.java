package com.lordemex.xyty.manager;

import android.app.Activity;

import com.github.skin.support.utils.SkinPreference;

/** The cup (tournament) skin of the main screen: its header image and tab bar. */
public class EcupSkinManager {

    public static final String SKIN_ECUP = "ecup";

    private static final EcupSkinManager INSTANCE = new EcupSkinManager();

    public static EcupSkinManager b() {
        return INSTANCE;
    }

    public void c(Activity activity) {
    }

    /** Whether the cup skin is the one in use. */
    public boolean d() {
        return SKIN_ECUP.equals(SkinPreference.b().g());
    }
}

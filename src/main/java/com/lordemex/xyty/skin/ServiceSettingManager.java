package com.lordemex.xyty.skin;

import android.app.Activity;

/** The server's display settings applied to the main screen. */
public class ServiceSettingManager {

    private static final ServiceSettingManager INSTANCE = new ServiceSettingManager();

    public static ServiceSettingManager n() {
        return INSTANCE;
    }

    public void o(Activity activity) {
    }
}

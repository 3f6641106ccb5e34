package com.lordemex.xyty.config.api;

import android.app.Activity;

/** The install channel's package settings; the main screen registers itself as the channel's main screen. */
public class ChannelApkManager {

    private static final ChannelApkManager INSTANCE = new ChannelApkManager();

    private Class<? extends Activity> mainActivity;

    public static ChannelApkManager k() {
        return INSTANCE;
    }

    public void m(Activity activity, Class<? extends Activity> mainActivity) {
        this.mainActivity = mainActivity;
    }
}

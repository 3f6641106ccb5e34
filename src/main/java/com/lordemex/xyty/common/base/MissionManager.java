package com.lordemex.xyty.common.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The user's missions (tasks); the main screen hosts their notices and asks for their state after start and login. */
public class MissionManager {

    private static final MissionManager INSTANCE = new MissionManager();

    private WeakReference<Activity> host = new WeakReference<>(null);

    public static MissionManager i() {
        return INSTANCE;
    }

    /** The activity the mission notices are shown over. */
    public void k(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Refreshes the missions' state. */
    public void g() {
    }
}

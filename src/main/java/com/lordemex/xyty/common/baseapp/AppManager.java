package com.lordemex.xyty.common.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, so that all of them can be closed at once. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager d() {
        return INSTANCE;
    }

    public synchronized void g(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every activity; unless the app goes on in the background, ends the process too. */
    public void a(Context context, boolean isBackground) {
        synchronized (this) {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
        if (!isBackground) {
            System.exit(0);
        }
    }
}

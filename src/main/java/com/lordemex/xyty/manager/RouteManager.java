/*
 * Starts the screen registered under a router path from an activity, optionally with a bundle of
 * extras; navigate is navigateWithBundle without extras.
 */
package com.lordemex.xyty.manager;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a screen by its router path.
 */
public class RouteManager {

    public static void navigate(Activity activity, String path) {
        navigateWithBundle(activity, null, path);
    }

    public static void navigateWithBundle(Activity activity, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity);
    }
}

package com.lordemex.xyty.common.manager.levitation.suspension;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/** The floating (overlay) window a live room keeps playing in; it needs the overlay permission. */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();

    private Context context;
    private WeakReference<Activity> host = new WeakReference<>(null);

    /** Whether the app may draw over other apps. */
    public static boolean d(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static SuspensionWindow f() {
        return INSTANCE;
    }

    /** Whether the window is set up. */
    public boolean m() {
        return context != null;
    }

    /** Sets the window up. */
    public void j(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The activity the window is shown over. */
    public void r(Activity activity) {
        host = new WeakReference<>(activity);
    }
}

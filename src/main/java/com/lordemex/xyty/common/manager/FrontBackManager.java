/*
 * Counts started activities across the app and notifies listeners when the count goes from 0 to 1
 * (onFront) and from 1 to 0 (onBack). d() lazily creates the singleton and registers it with the
 * Application taken from AppContext. The counter only tracks activities started after that
 * registration. Listeners are kept in registration order, without duplicates.
 */
package com.lordemex.xyty.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lordemex.xyty.common.baseapp.AppContext;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners when the app comes to the foreground (its first activity starts) and goes to the background. */
public class FrontBackManager implements Application.ActivityLifecycleCallbacks {

    public interface OnFrontBackListener {
        void onBack();

        void onFront();
    }

    private static FrontBackManager instance;
    private static Application application;

    private final List<OnFrontBackListener> listeners = new ArrayList<>();
    private int started;

    public static synchronized FrontBackManager d() {
        // A new instance with a zero count is created whenever AppContext returns a different
        // application; listeners registered on the old instance are not carried over.
        if (instance == null || application != AppContext.getContext()) {
            instance = new FrontBackManager();
            application = (Application) AppContext.getContext();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void registerListener(OnFrontBackListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(OnFrontBackListener listener) {
        listeners.remove(listener);
    }

    /** Forgets every listener. */
    public void c() {
        listeners.clear();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment, so onFront fires only on the first start (0 to 1); a second activity
        // starting (1 to 2) fires nothing.
        if (started++ == 0) {
            // Iterates over a copy, so a listener may register or unregister during its callback
            // without a ConcurrentModificationException.
            for (OnFrontBackListener listener : new ArrayList<>(listeners)) {
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so onBack fires only when the last started activity stops (1 to 0). When
        // moving between activities, the new one starts before the old one stops, so the count
        // stays above zero.
        if (--started == 0) {
            for (OnFrontBackListener listener : new ArrayList<>(listeners)) {
                listener.onBack();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

// Stand-in for the skin-support library (not served): loads a skin by name (built into the app: its resources under
// the skin's suffix, see SkinCompatResources) and has each showing SkinCompatSupportable screen apply it.
package com.github.skin.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.github.skin.support.utils.SkinPreference;
import com.github.skin.support.widget.SkinCompatSupportable;

import java.util.ArrayList;
import java.util.List;

public class SkinCompatManager {

    /** The skin's resources are the app's own, named with the skin's suffix ("name_night"). */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private final List<Activity> showing = new ArrayList<>();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Follows the app's activities (from none showing), so that a skin loaded later reaches the showing ones. */
    public static SkinCompatManager withoutActivity(Application application) {
        INSTANCE.showing.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                INSTANCE.showing.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                INSTANCE.showing.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return INSTANCE;
    }

    /** Uses the skin from now on ("" for the app's own) and re-skins the showing screens. */
    public void loadSkin(String skinName, int strategy) {
        SkinPreference.b().setSkinName(skinName);
        for (Activity activity : new ArrayList<>(showing)) {
            if (activity instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) activity).applySkin();
            }
        }
    }
}

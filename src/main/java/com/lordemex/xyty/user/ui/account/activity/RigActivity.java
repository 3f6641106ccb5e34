/*
 * A MineTargetActivity titled R.string.nv, started through a static Companion holder.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Customer service, when no online service page is configured.
 */
public class RigActivity extends MineTargetActivity {

    /**
     * The single Companion instance; callers write RigActivity.Companion.start(activity).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The private constructor leaves the static field as the only instance.
         */
        private Companion() {
        }

        public void start(Activity activity) {
            activity.startActivity(new Intent(activity, RigActivity.class));
        }
    }

    @Override
    protected int titleRes() {
        return R.string.nv;
    }
}

/*
 * A MineTargetActivity titled mine_title_system_message, with a start helper that takes no extras.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * System messages.
 */
public class SysMLiActivity extends MineTargetActivity {

    /**
     * Plain startActivity with no extras; the screen needs nothing from its caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SysMLiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_system_message;
    }
}

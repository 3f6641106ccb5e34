/*
 * A MineTargetActivity titled mine_problem, with a start helper that passes an int type extra.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Common problems.
 */
public class LiveReportActivity extends MineTargetActivity {

    /**
     * Uses plain startActivity with a single int extra, named type.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LiveReportActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_problem;
    }
}

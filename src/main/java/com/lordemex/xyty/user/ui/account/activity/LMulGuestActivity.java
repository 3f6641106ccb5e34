/*
 * A MineTargetActivity titled mine_consumer_purse, launched with an int type and a string extra.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * The consumer purse.
 */
public class LMulGuestActivity extends MineTargetActivity {

    /**
     * Uses plain startActivity, so no result comes back to the calling activity.
     */
    public static void start(Activity activity, int type, String extra) {
        Intent intent = new Intent(activity, LMulGuestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_consumer_purse;
    }
}

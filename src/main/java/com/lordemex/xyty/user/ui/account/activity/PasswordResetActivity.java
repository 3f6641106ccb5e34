/*
 * A MineTargetActivity titled mine_records, launched with a spend flag and an index.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Recharge and spending records.
 */
public class PasswordResetActivity extends MineTargetActivity {

    /**
     * isSpend travels as a boolean extra and index as an int, and the screen opens with plain
     * startActivity.
     */
    public static void start(Activity activity, boolean isSpend, int index) {
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        intent.putExtra("isSpend", isSpend);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_records;
    }
}

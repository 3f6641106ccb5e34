/*
 * A MineTargetActivity titled mine_recharge, launched with the user's id and balance.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Recharge.
 */
public class LolDetailESActivity extends MineTargetActivity {

    /**
     * userId goes as a long extra and balance as a double, so readers need getLongExtra and
     * getDoubleExtra.
     */
    public static void start(Activity activity, long userId, double balance) {
        Intent intent = new Intent(activity, LolDetailESActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("balance", balance);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_recharge;
    }
}

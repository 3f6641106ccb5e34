/*
 * A MineTargetActivity titled mine_title_commission, with a start helper that carries the
 * commission figures as extras.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Withdrawing the invite commission; its caller reloads on RESULT_OK.
 */
public class BasketBPDetailActivity extends MineTargetActivity {

    /**
     * Uses startActivityForResult with request code 1, so the outcome returns to the caller's
     * onActivityResult under code 1. The three money figures are int extras, while uid and
     * leastMoney are strings.
     */
    public static void start(Activity activity, String uid, int alreadyMoney, int totalMoney, int totalCommission, String leastMoney) {
        Intent intent = new Intent(activity, BasketBPDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadyMoney);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("totalCommission", totalCommission);
        intent.putExtra("leastMoney", leastMoney);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_commission;
    }
}

/*
 * A MineTargetActivity titled mine_title_bind_alipay, launched with a fromWallet flag.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Binding an Alipay account.
 */
public class UnRegActivity extends MineTargetActivity {

    /**
     * fromWallet travels as a boolean extra, and the screen opens with plain startActivity.
     */
    public static void start(Activity activity, boolean fromWallet) {
        Intent intent = new Intent(activity, UnRegActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_bind_alipay;
    }
}

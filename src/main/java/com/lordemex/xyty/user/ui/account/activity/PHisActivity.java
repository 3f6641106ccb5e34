package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Withdrawal to the bound Alipay account (type 1) or bank card (type 2).
 */
public class PHisActivity extends MineTargetActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PHisActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_withdraw_to;
    }
}

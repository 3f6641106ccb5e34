/*
 * A MineTargetActivity titled mine_private, with a start helper that passes no extras.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Private messages.
 */
public class PostDetailActivity extends MineTargetActivity {

    /**
     * Accepts any Context rather than only an Activity, and adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_private;
    }
}

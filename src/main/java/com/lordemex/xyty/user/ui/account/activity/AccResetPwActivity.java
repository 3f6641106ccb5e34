package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Follow list (type 1) or fan list (type 2) of a user.
 */
public class AccResetPwActivity extends MineTargetActivity {

    public static void start(Context context, int type, int index, String userId) {
        Intent intent = new Intent(context, AccResetPwActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_follow_list;
    }
}

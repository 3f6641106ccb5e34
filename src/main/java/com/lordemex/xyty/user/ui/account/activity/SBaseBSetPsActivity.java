/*
 * A MineTargetActivity titled mine_title_invite_record, launched with the inviter's uid and
 * totals.
 */
package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.xyty.user.R;

/**
 * Invite records.
 */
public class SBaseBSetPsActivity extends MineTargetActivity {

    /**
     * totalCount and totalCommission are passed as strings exactly as the caller gives them,
     * alongside uid.
     */
    public static void start(Activity activity, String uid, String totalCount, String totalCommission) {
        Intent intent = new Intent(activity, SBaseBSetPsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("totalCommission", totalCommission);
        activity.startActivity(intent);
    }

    @Override
    protected int titleRes() {
        return R.string.mine_title_invite_record;
    }
}

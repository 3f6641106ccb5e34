package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Invite records.
 */
public class SBaseBSetPsActivity extends SystemBarActivity {

    public static void start(Activity activity, String uid, String totalCount, String totalCommission) {
        Intent intent = new Intent(activity, SBaseBSetPsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("totalCommission", totalCommission);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_title_invite_record));
    }

    @Override
    protected void processClick(View v) {
    }
}

package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Recharge and spending records.
 */
public class PasswordResetActivity extends SystemBarActivity {

    public static void start(Activity activity, boolean isSpend, int index) {
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        intent.putExtra("isSpend", isSpend);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_records));
    }

    @Override
    protected void processClick(View v) {
    }
}

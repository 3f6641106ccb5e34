package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Recharge.
 */
public class LolDetailESActivity extends SystemBarActivity {

    public static void start(Activity activity, long userId, double balance) {
        Intent intent = new Intent(activity, LolDetailESActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("balance", balance);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_recharge));
    }

    @Override
    protected void processClick(View v) {
    }
}

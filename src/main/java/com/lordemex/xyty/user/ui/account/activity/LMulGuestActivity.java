package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * The consumer purse.
 */
public class LMulGuestActivity extends SystemBarActivity {

    public static void start(Activity activity, int type, String extra) {
        Intent intent = new Intent(activity, LMulGuestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_consumer_purse));
    }

    @Override
    protected void processClick(View v) {
    }
}

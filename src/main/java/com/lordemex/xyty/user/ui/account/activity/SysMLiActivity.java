package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * System messages.
 */
public class SysMLiActivity extends SystemBarActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SysMLiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_title_system_message));
    }

    @Override
    protected void processClick(View v) {
    }
}

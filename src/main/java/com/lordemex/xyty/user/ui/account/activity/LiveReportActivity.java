package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Common problems.
 */
public class LiveReportActivity extends SystemBarActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LiveReportActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_problem));
    }

    @Override
    protected void processClick(View v) {
    }
}

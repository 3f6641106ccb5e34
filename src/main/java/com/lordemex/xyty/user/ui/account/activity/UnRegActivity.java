package com.lordemex.xyty.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Binding an Alipay account.
 */
public class UnRegActivity extends SystemBarActivity {

    public static void start(Activity activity, boolean fromWallet) {
        Intent intent = new Intent(activity, UnRegActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_title_bind_alipay));
    }

    @Override
    protected void processClick(View v) {
    }
}

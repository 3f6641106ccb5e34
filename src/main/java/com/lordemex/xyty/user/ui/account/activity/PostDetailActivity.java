package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Private messages.
 */
public class PostDetailActivity extends SystemBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_private));
    }

    @Override
    protected void processClick(View v) {
    }
}

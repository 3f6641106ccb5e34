package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Withdrawal to the bound Alipay account (type 1) or bank card (type 2).
 */
public class PHisActivity extends SystemBarActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PHisActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_title_withdraw_to));
    }

    @Override
    protected void processClick(View v) {
    }
}

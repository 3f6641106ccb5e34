package com.lordemex.xyty.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Follow list (type 1) or fan list (type 2) of a user.
 */
public class AccResetPwActivity extends SystemBarActivity {

    public static void start(Context context, int type, int index, String userId) {
        Intent intent = new Intent(context, AccResetPwActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_title_follow_list));
    }

    @Override
    protected void processClick(View v) {
    }
}

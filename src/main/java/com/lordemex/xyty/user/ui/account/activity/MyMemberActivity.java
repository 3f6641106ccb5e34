package com.lordemex.xyty.user.ui.account.activity;

import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Member centre, reached at "/USER/MyMemberActivity".
 */
public class MyMemberActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_member));
    }

    @Override
    protected void processClick(View v) {
    }
}

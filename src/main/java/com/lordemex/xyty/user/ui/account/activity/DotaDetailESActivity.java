package com.lordemex.xyty.user.ui.account.activity;

import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * Exchanging balls-tickets, reached at "/USER/DotaDetailESActivity" (extra qiupiao_count).
 */
public class DotaDetailESActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(R.string.mine_exchange));
    }

    @Override
    protected void processClick(View v) {
    }
}

package com.lordemex.xyty.user.ui.account.activity;

import android.view.View;

import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.user.R;

/**
 * An account screen reached from the Mine tab and its pages that shows its title on a title bar
 * (layout mine_target).
 */
public abstract class MineTargetActivity extends SystemBarActivity {

    /** The screen's title. */
    protected abstract int titleRes();

    @Override
    public int getLayoutId() {
        return R.layout.mine_target;
    }

    @Override
    protected void initView() {
        getCommonTitleBar().setCenterTitle(getString(titleRes()));
    }

    @Override
    protected void processClick(View v) {
    }
}

/*
 * A MineTargetActivity whose only override supplies the mine_setting title.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Settings.
 */
public class LiveSeActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_setting;
    }
}

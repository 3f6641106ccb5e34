/*
 * A MineTargetActivity whose only override supplies the mine_activity title.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Activity centre.
 */
public class StreamSetupActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_activity;
    }
}

/*
 * A MineTargetActivity whose only override supplies the mine_message title.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Messages.
 */
public class RConActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_message;
    }
}

/*
 * A MineTargetActivity whose only override supplies the mine_edit title.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Editing my profile.
 */
public class AliBActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_edit;
    }
}

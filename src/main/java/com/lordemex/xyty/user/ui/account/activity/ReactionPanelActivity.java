/*
 * A MineTargetActivity whose only override supplies the mine_wealth title.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Wealth level.
 */
public class ReactionPanelActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_wealth;
    }
}

/*
 * A MineTargetActivity whose only override supplies the mine_anchor title for this screen.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * My anchors, reached at "/USER/SFootBSPsActivity".
 */
public class SFootBSPsActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_anchor;
    }
}

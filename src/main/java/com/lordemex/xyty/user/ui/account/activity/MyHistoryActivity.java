package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * The loudspeaker records (the Mine tab's tv_loudspeaker_hostory, router path "/LIVE/MyHistoryActivity").
 */
public class MyHistoryActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_loudspeaker;
    }
}

package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * My orders (the Mine tab's tv_my_order, router path "/LIVE/MomentDetailActivity").
 */
public class MomentDetailActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_order;
    }
}

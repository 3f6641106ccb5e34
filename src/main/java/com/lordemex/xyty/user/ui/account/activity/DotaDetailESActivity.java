package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Exchanging balls-tickets, reached at "/USER/DotaDetailESActivity" (extra qiupiao_count).
 */
public class DotaDetailESActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_exchange;
    }
}

/*
 * A MineTargetActivity whose only override supplies the mine_member title for the member screen.
 */
package com.lordemex.xyty.user.ui.account.activity;

import com.lordemex.xyty.user.R;

/**
 * Member centre, reached at "/USER/MyMemberActivity".
 */
public class MyMemberActivity extends MineTargetActivity {

    @Override
    protected int titleRes() {
        return R.string.mine_member;
    }
}

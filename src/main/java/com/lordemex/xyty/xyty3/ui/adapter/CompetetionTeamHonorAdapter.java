package com.lordemex.xyty.xyty3.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;

/**
 * A row of a team's honour list (the tournament, its date and the place reached), and of the team
 * detail's data and match tabs.
 */
public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    public CompetetionTeamHonorAdapter() {
        super(R.layout.item_team_honor);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item, int position) {
        helper.setText(R.id.tv_honor_left, item.leftText)
                .setText(R.id.tv_honor_middle, item.middleText)
                .setText(R.id.tv_honor_right, item.rightText);
    }
}

/*
 * Binds each CompetetionDataBean of the score ranking to one item_team_score_ranking row: rank,
 * team name, score text and logo.
 */
package com.lordemex.xyty.xyty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.CompetetionDataBean;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty3.R;

/**
 * A team score ranking row: place, logo, name and points.
 */
public class TeamScoreRankingAdapter extends BaseQuickAdapter<CompetetionDataBean, BaseViewHolder> {
    public TeamScoreRankingAdapter() {
        super(R.layout.item_team_score_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionDataBean item, int position) {
        // worldRank is an int, so it goes through String.valueOf; passed as an int, setText could
        // take it for a string resource id.
        helper.setText(R.id.tv_ranking_no, String.valueOf(item.worldRank))
                .setText(R.id.tv_ranking_name, item.getCompetetionTeamName())
                .setText(R.id.tv_ranking_score, item.score);
        ImgLoadUtil.loadLogo(mContext, item.logoUrl, helper.getView(R.id.iv_ranking_logo));
    }
}

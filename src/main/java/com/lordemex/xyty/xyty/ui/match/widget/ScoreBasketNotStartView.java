/*
 * Gives the shared basketball row body its not-started form: its own layout, and "VS" in the
 * middle slot.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BasketBallOdsManager;

/** Row body of a basketball match not started: teams and "VS". */
public class ScoreBasketNotStartView extends ScoreBasketHostStartView {
    public ScoreBasketNotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getLayoutId() {
        // This row kind's layout, handed over through the getLayoutId override.
        return R.layout.score_basket_not_start;
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, int loadType,
                               BasketBallOdsManager basketBallOdsManager) {
        // Only the VS text is set; the odds manager, sportType and loadType are not used here.
        holder.setText(R.id.tx_vs, "VS");
    }
}

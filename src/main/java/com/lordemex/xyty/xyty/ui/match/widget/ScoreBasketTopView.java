/*
 * Inflates the basketball top line and fills in the league name and the status text through the
 * row's view holder.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.ConstantStatusCode;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.xyty.R;

/** Top line of a basketball row: league (hidden when the list is grouped by league) and status/time. */
public class ScoreBasketTopView extends FrameLayout {
    public ScoreBasketTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent makes the layout's views its children.
        LayoutInflater.from(context).inflate(R.layout.score_basket_top, this);
    }

    public void bindTop(MatchScheduleListItemBean entity, BaseViewHolder holder, int listType, boolean hasRegion, int loadType) {
        // A false hasRegion hides the league name, but its text is still set, so it is correct
        // once shown again.
        holder.setGone(R.id.hisfrMatchNameTv, !hasRegion);
        holder.setText(R.id.hisfrMatchNameTv, entity.leagueName);
        // The status text is built from match time, status, status code, minutes played and injury
        // time; the last argument is 2 here and 1 in the football top line. listType and loadType
        // are not read.
        holder.setText(R.id.hisfrMatchGradeTv, ConstantStatusCode.getSCString(entity.matchTime, entity.status,
                entity.statusCode, (int) entity.timePlayed, entity.timeInjuryAdd, 2));
    }
}

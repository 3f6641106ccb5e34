/*
 * Joins the team1-team2 score of each quarter into one space-separated line and shows it as this
 * view's text.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/** The quarter scores of a started basketball match, "25-20 18-22 ...". */
public class ScoreBasketGoingQuarterSView extends AppCompatTextView {
    public ScoreBasketGoingQuarterSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * holder, sportType and loadType are not read; the text depends only on
     * entity.period.quarters.
     */
    public void b(MatchScheduleListItemBean entity, BaseViewHolder holder, int sportType, int loadType) {
        StringBuilder sb = new StringBuilder();
        // With no period or no quarters the text becomes empty, which clears text left over from a
        // recycled row.
        if (entity.period != null && entity.period.quarters != null) {
            for (MatchScheduleTodayPeriodItemScoreBean q : entity.period.quarters) {
                // A space is added only before the second and later pairs, so two quarters give
                // "25-20 18-22" with no leading space.
                sb.append(sb.length() > 0 ? " " : "").append(q.team1).append('-').append(q.team2);
            }
        }
        setText(sb);
    }
}

/*
 * Fills the middle of a football row for a match not yet started: "VS", with the score and
 * half-time texts emptied.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.xyty.R;

/** Body of a football row not started yet: "VS" between the teams. */
public class ScoreFootNotStartView extends ScoreFootHostStartView {
    public ScoreFootNotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity) {
        // Emptying these views removes a started match's scores that a recycled row may still
        // show.
        setText(R.id.hisfrMatchScoreLeftTv, "");
        setText(R.id.tx_vs, "VS");
        setText(R.id.hisfrMatchScoreRightTv, "");
        setText(R.id.tvHalfScore, "");
    }
}

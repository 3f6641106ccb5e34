package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;

/** Body of a hot not-started football row: the not-started row with the match's heat. */
public class ScoreFootHotNotStartView extends ScoreFootNotStartView {
    public ScoreFootHotNotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity) {
        super.bindContent(entity);
        showHeat(entity);
    }
}

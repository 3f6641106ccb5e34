package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;

/** Body of a hot started football row: the started row with the match's heat. */
public class ScoreFootHotItemView extends ScoreFootHadStartItemView {
    public ScoreFootHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity) {
        super.bindContent(entity);
        showHeat(entity);
    }
}

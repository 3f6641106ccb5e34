package com.lordemex.xyty.xyty.ui.match.scorelist.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;

/** Marks on a score row when a team scores. */
public class MatchAdapterHelper {
    /** Highlights the scoring team's name (red) for a pushed score; sportType 4 basketball. */
    public static void g(TextView teamView, MatchScheduleListItemBean entity, int sportType) {
        if (teamView != null && entity != null) {
            teamView.setTextColor(Color.parseColor("#FF4343"));
        }
    }

    /** Flashes the score view that changed. */
    public static void h(View scoreView) {
        if (scoreView != null) {
            scoreView.setAlpha(0.3f);
            scoreView.animate().alpha(1f).setDuration(600).start();
        }
    }
}

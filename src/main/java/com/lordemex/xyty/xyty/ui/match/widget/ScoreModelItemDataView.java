/*
 * Shows a football match as one line of team names around the score or "VS", and one line of live
 * and opening odds for the play picked in settings.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordemex.xyty.baselib.data.match.MatchOdsBean;
import com.lordemex.xyty.baselib.data.match.MatchOdsItemBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty.R;

/**
 * A football row in score mode (setting f_score_model 1 handicap, 2 win-draw-win, 3 over/under): the
 * teams with the score or "VS", and that play's live odds with the opening odds in brackets.
 */
public class ScoreModelItemDataView extends FrameLayout {
    public ScoreModelItemDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_model_item_data, this);
    }

    public void bindData(MatchScheduleListItemBean entity, int listType) {
        // Status 1 or 4 shows "VS"; any other status shows the computed score, such as "2-1".
        String score = entity.status == 1 || entity.status == 4 ? "VS" : entity.computeHostTeamScore() + "-" + entity.computeGuestTeamScore();
        ((TextView) findViewById(R.id.tvModelMatch)).setText(entity.hostTeamName + " " + score + " " + entity.guestTeamName);
        // Defaults to 0 when the setting was never stored.
        int model = SpUtil.getInt("f_score_model", 0);
        MatchOdsBean ods = entity.getOds();
        // 1 picks ods._1 and 2 picks ods._2; 0 or any other value falls to ods._3. No odds, or no
        // line for that play, shows "-". listType is not read.
        MatchOdsItemBean line = ods == null ? null : model == 1 ? ods._1 : model == 2 ? ods._2 : ods._3;
        ((TextView) findViewById(R.id.tvModelOdds)).setText(line == null ? "-" : line.ovalue + " (" + line.ovalue0Slash + ")");
    }
}

/*
 * Fills the middle of a started football row: the live score and its colour, a flash when a pushed
 * goal raises a side's score, and the half-time score.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.MatchAdapterHelper;

/** Body of a started football row: the score (red while playing, flashing when a pushed goal raises it) and the half-time score. */
public class ScoreFootHadStartItemView extends ScoreFootHostStartView {
    public ScoreFootHadStartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindContent(MatchScheduleListItemBean entity) {
        TextView host = findViewById(R.id.hisfrMatchScoreLeftTv);
        TextView guest = findViewById(R.id.hisfrMatchScoreRightTv);
        // The check reads the score still on screen, so it must run before the setText calls below
        // overwrite it.
        if (entity.isScorePush && entity.isPlaying()) {
            // For example, screen "1" and a new host score of 2 flash the host side. Text that is
            // not a number counts as 0. At most one side flashes per bind, because the guest is
            // checked only if the host did not rise.
            if (entity.computeHostTeamScore() > StringParser.parseInt(host.getText().toString(), 0)) {
                MatchAdapterHelper.startScoreAnim(host, entity);
            } else if (entity.computeGuestTeamScore() > StringParser.parseInt(guest.getText().toString(), 0)) {
                MatchAdapterHelper.startScoreAnim(guest, entity);
            }
        }
        host.setText(String.valueOf(entity.computeHostTeamScore()));
        setText(R.id.tx_vs, "-");
        guest.setText(String.valueOf(entity.computeGuestTeamScore()));
        // Both scores take the playing colour while the match is under way, and the other colour
        // otherwise.
        int color = AppUtils.getColor(entity.isPlaying() ? R.color.color_ff4343 : R.color.skin_9ba7bd_66ffffff);
        host.setTextColor(color);
        guest.setTextColor(color);
        // Builds text such as "半1-0" from the two half-time scores.
        setText(R.id.tvHalfScore, "半" + entity.hostHalfScore + "-" + entity.guestHalfScore);
    }
}

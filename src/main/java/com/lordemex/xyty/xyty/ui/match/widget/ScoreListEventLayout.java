/*
 * Rebuilds its children on every bind: one line for the host and one for the guest, each a 16 dp
 * logo followed by a single text listing that team's events.
 */
package com.lordemex.xyty.xyty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.baselib.data.match.MatchEventBean;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.utils.DpUtil;

import java.util.List;

/** The event axis of a followed football match under way: a line per team, its logo and its events by minute. */
public class ScoreListEventLayout extends LinearLayout {
    public ScoreListEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventData(String hostLogo, String guestLogo, int matchId, long timePlayed, MatchEventBean event) {
        // Removing the old lines first keeps repeated binds on a recycled view from stacking
        // lines; a null event leaves the layout empty. matchId and timePlayed are not read.
        removeAllViews();
        if (event != null) {
            addTeamLine(hostLogo, event.hostEvents);
            addTeamLine(guestLogo, event.guestEvents);
        }
    }

    private void addTeamLine(String logo, List<MatchEventBean.Event> events) {
        LinearLayout line = new LinearLayout(getContext());
        ImageView logoView = new ImageView(getContext());
        // 16 dp is converted to pixels for both width and height of the logo.
        line.addView(logoView, DpUtil.dp2px(16f), DpUtil.dp2px(16f));
        ImgLoadUtil.loadImage(getContext(), logo, logoView);
        StringBuilder text = new StringBuilder();
        if (events != null) {
            for (MatchEventBean.Event e : events) {
                // Each event becomes time, an apostrophe, its name and two spaces, and trim drops
                // the final spaces: events A at 12 and B at 40 give "12' A  40' B". A null events
                // list still adds the line, with just the logo.
                text.append(e.time).append("' ").append(e.name).append("  ");
            }
        }
        TextView eventsView = new TextView(getContext());
        eventsView.setText(text.toString().trim());
        line.addView(eventsView);
        addView(line);
    }
}

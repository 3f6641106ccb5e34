/*
 * Stacks three text rows built in the constructor: league, "home VS away" and the pick, each with
 * its own text size and colour. setMatch fills them from one match, and the show flag decides
 * whether the pick row holds the recommendation or is cleared and removed from the layout.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.xyty2.model.entity.MaterialDetailMatch;

/**
 * One predicted match of a material: league, teams and, once the analysis is unlocked, the
 * recommended pick.
 */
public class MaterialDetailMatchView extends LinearLayout {
    private final TextView leagueText;
    private final TextView teamsText;
    private final TextView recommendText;

    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp of top and bottom padding, converted to pixels by the screen density.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        leagueText = add(context, 12, 0xFF8A8F99);
        teamsText = add(context, 15, 0xFF1E1E1E);
        recommendText = add(context, 13, 0xFFFF4343);
    }

    private TextView add(Context context, int size, int color) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(color);
        addView(view);
        return view;
    }

    /** show: whether the pick may be shown; the settled result does not change the view. */
    public void setMatch(MaterialDetailMatch match, String prophecyResult, boolean show) {
        // A null match leaves whatever the rows showed before untouched.
        if (match == null) {
            return;
        }
        leagueText.setText(match.getLeagueName());
        teamsText.setText(match.getHomeName() + " VS " + match.getAwayName());
        // The text is cleared as well as hidden, so a reused view never keeps an earlier pick.
        recommendText.setText(show ? match.getRecommend() : "");
        recommendText.setVisibility(show ? VISIBLE : GONE);
    }
}

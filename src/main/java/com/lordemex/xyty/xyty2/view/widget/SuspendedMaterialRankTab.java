/*
 * Uses the same tab titles and tab views as MaterialHomeTab, so both bars list the leagues, then
 * 足球, 篮球 and 关注, in one order, and a position means the same tab in each. Unlike MaterialHomeTab,
 * every tap selects and reports, including a tap on the tab already selected.
 */
package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The material tab's tabs kept in sight above the list; a tap reports the tab and the one that was
 * selected before.
 */
public class SuspendedMaterialRankTab extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position, int index);
    }

    private OnTabClickListener listener;
    private int index;

    public SuspendedMaterialRankTab(Context context) {
        this(context, null);
    }

    public SuspendedMaterialRankTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        List<String> titles = MaterialHomeTab.titles(context);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            addView(MaterialHomeTab.tab(context, titles.get(i), v -> click(position)),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts on the first tab without a report, since no listener exists during construction.
        select(0);
    }

    private void click(int position) {
        // The previous index is read before select overwrites it: tapping tab 2 while on tab 0
        // reports (2, 0), and tapping the current tab reports two equal values.
        int before = index;
        select(position);
        if (listener != null) {
            listener.onTabClick(position, before);
        }
    }

    private void select(int position) {
        index = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}

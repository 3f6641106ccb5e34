package com.lordemex.xyty.xyty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.xyty1.R;
import com.pelrorex.baselib.api.WorldCupDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The material tab's tabs: the league labels first, then 足球, 篮球 and 关注. A tap reports the tab
 * and whether it was already the current one; a new tab is then selected and reported.
 */
public class MaterialHomeTab extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position, boolean currentTab);

        void onTabSelected(int position);
    }

    private OnTabClickListener listener;
    private int currentItem;

    public MaterialHomeTab(Context context) {
        this(context, null);
    }

    public MaterialHomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        List<String> titles = titles(context);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            addView(tab(context, titles.get(i), v -> selectTab(position)),
                    new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(0);
    }

    /** The tab titles, in the order the material tab lays them out. */
    static List<String> titles(Context context) {
        List<String> titles = new ArrayList<>();
        List<WorldCupBean> leagues = WorldCupDataManager.getInstance().getWorldCupList();
        if (leagues != null) {
            for (WorldCupBean league : leagues) {
                titles.add(league.getLeagueName());
            }
        }
        titles.add(context.getString(R.string.oe));
        titles.add(context.getString(R.string.o0));
        titles.add(context.getString(R.string.zw));
        return titles;
    }

    static TextView tab(Context context, String title, OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(context.getResources().getColorStateList(R.color.news_text_tab));
        view.setBackgroundResource(R.drawable.news_bg_tab);
        view.setOnClickListener(click);
        return view;
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Marks the tab as selected without telling the listener. */
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** As a tap on the tab. */
    public void selectTab(int position) {
        boolean currentTab = position == currentItem;
        if (listener != null) {
            listener.onTabClick(position, currentTab);
        }
        if (!currentTab) {
            setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelected(position);
            }
        }
    }
}

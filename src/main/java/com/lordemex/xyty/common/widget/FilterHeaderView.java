/*
 * A LinearLayout showing a horizontal strip of day labels built from MatchDateBean times, with one
 * marked selected, plus a separate select-date view. initView must run before the methods that
 * touch views, since it inflates the layout and looks up the scroll view, the strip and the
 * select-date view. setDateList rebuilds the strip from a list the view copies into its own field.
 * Taps, setSelectedPosition and setSelectedDate all end in the loop that sets each item's selected
 * state and colour. Days are compared as formatDate text.
 */
package com.lordemex.xyty.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.xyty.R;

import java.util.ArrayList;
import java.util.List;

/** The date strip above a score list (one item per day, the selected one highlighted) and a "pick a date" button. */
public class FilterHeaderView extends LinearLayout {

    public static class MatchDateBean {
        private final long time;

        public MatchDateBean(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }
    }

    public interface OnDateItemClickListener {
        void onDateItemClick(MatchDateBean dateBean, int adapterPosition);
    }

    /**
     * The view's own copy of the shown days, indexed like the strip's children; click handlers
     * read it at tap time.
     */
    private final List<MatchDateBean> dates = new ArrayList<>();
    private HorizontalScrollView scrollView;
    private LinearLayout dateLayout;
    private TextView selectDate;
    private OnDateItemClickListener dateItemClickListener;

    public FilterHeaderView(Context context) {
        super(context);
    }

    public void initView() {
        inflate(getContext(), R.layout.score_filter_header, this);
        scrollView = findViewById(R.id.hsvDate);
        dateLayout = findViewById(R.id.llDate);
        selectDate = findViewById(R.id.tvSelectDate);
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        dateItemClickListener = listener;
    }

    public void setSelectDateListener(View.OnClickListener listener) {
        selectDate.setOnClickListener(listener);
    }

    /** Shows the days; the one equal to selectedDate (yyyy-MM-dd) is selected. */
    public void setDateList(List<MatchDateBean> list, String selectedDate) {
        dates.clear();
        dates.addAll(list);
        dateLayout.removeAllViews();
        for (int i = 0; i < dates.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            // Drops the first five characters of the formatted date, so a yyyy-MM-dd string shows
            // as MM-dd.
            item.setText(TimeUtils.formatDate(dates.get(i).getTime()).substring(5));
            item.setOnClickListener(v -> {
                // The highlight is updated before the listener runs, so the listener already sees
                // the new selection.
                setSelectedPosition(position);
                if (dateItemClickListener != null) {
                    dateItemClickListener.onDateItemClick(dates.get(position), position);
                }
            });
            dateLayout.addView(item);
            // An item is selected when its full formatted date equals selectedDate; if none match,
            // no item is highlighted.
            item.setSelected(TimeUtils.formatDate(dates.get(i).getTime()).equals(selectedDate));
            item.setTextColor(item.isSelected() ? Color.parseColor("#FF4343") : Color.parseColor("#74829B"));
        }
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < dateLayout.getChildCount(); i++) {
            TextView item = (TextView) dateLayout.getChildAt(i);
            item.setSelected(i == position);
            item.setTextColor(i == position ? Color.parseColor("#FF4343") : Color.parseColor("#74829B"));
        }
    }

    /** Selects the day equal to date (yyyy-MM-dd); none when the strip does not hold it. */
    public void setSelectedDate(String date) {
        // Starting at -1 means that when no day matches, every item is unselected, because
        // setSelectedPosition highlights only the index equal to position. With repeated days, the
        // last match wins.
        int position = -1;
        for (int i = 0; i < dates.size(); i++) {
            if (TimeUtils.formatDate(dates.get(i).getTime()).equals(date)) {
                position = i;
            }
        }
        setSelectedPosition(position);
    }

    /** Scrolls to the day at position; -1 scrolls to the last day. */
    public void setScrollTopostion(int position) {
        // A negative position falls back to the last child. With an empty strip the index becomes
        // -1, and the bounds check skips the scroll.
        int index = position < 0 ? dateLayout.getChildCount() - 1 : position;
        if (index >= 0 && index < dateLayout.getChildCount()) {
            scrollView.scrollTo(dateLayout.getChildAt(index).getLeft(), 0);
        }
    }

    /** The day of the strip that holds the time, or null. */
    public MatchDateBean findDateBean(long time) {
        // Compares by formatted day, so two times whose formatDate text is equal find the same
        // bean.
        String day = TimeUtils.formatDate(time);
        for (MatchDateBean bean : dates) {
            if (TimeUtils.formatDate(bean.getTime()).equals(day)) {
                return bean;
            }
        }
        return null;
    }
}

package com.lordemex.xyty.xyty.ui.match.scorelist.vm;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.lordemex.xyty.baselib.utils.Utils;
import com.lordemex.xyty.common.widget.FilterHeaderView;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BaseBasketballFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Dates of the score lists. */
public class ScoreListUtil {
    public static int dayCount = 7;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Upcoming (2): today and the next days; finished (3): the past days up to today. */
    public static List<FilterHeaderView.MatchDateBean> buildDateList(int scheduleType, int count) {
        List<FilterHeaderView.MatchDateBean> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            list.add(new FilterHeaderView.MatchDateBean(scheduleType == 3 ? now - (count - 1 - i) * DAY : now + i * DAY));
        }
        return list;
    }

    /** A date picker; the chosen day is handed back as yyyy-MM-dd. */
    public static void showDatePicker(Activity activity, boolean isScore, Utils.Callback<String> callback) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) -> callback.onCall(
                String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Selects a newly picked date in the date strip and loads its list. */
    public static void onDateSelected(int scheduleType, BaseBasketballFragment fragment, String date, String oldDate) {
        if (!date.equals(oldDate)) {
            fragment.getHeaderView().setSelectedDate(date);
            fragment.getAdapter().getData().clear();
            fragment.getAdapter().notifyDataSetChanged();
            fragment.requestData(RefreshType.LOADING);
        }
    }

    public static boolean isCurrentTab(int currentTab, int tabType) {
        return currentTab == tabType;
    }
}

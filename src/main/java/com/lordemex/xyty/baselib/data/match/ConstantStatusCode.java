package com.lordemex.xyty.baselib.data.match;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The status text of a match row. */
public class ConstantStatusCode {
    /** Football status codes of extra time and of the penalty shoot-out. */
    public static final int FOOTBALL_OVERTIME = 40;
    public static final int FOOTBALL_PENALTIES = 50;

    /** Overtime: basketball (sportType 2) after the fourth quarter, football in extra time. */
    public static boolean isOverTime(int statusCode, int sportType) {
        return sportType == 2 ? statusCode > 4 : statusCode == FOOTBALL_OVERTIME;
    }

    public static boolean isPenalties(int statusCode) {
        return statusCode == FOOTBALL_PENALTIES;
    }

    /**
     * Not started: the kick-off time; playing: the period and minute ("第2节 5'" for basketball,
     * sportType 2, from the status code 1..4; "45'" for football); finished: "完"; postponed: "推迟".
     */
    public static String getSCString(long matchTime, int status, int statusCode, int timePlayed, int injuryAdd, int sportType) {
        switch (status) {
            case 1:
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(matchTime);
            case 2:
                String minute = (timePlayed / 60) + "'" + (injuryAdd > 0 ? "+" + injuryAdd : "");
                if (sportType == 2) {
                    return (statusCode > 4 ? "加时" : "第" + Math.max(statusCode, 1) + "节") + " " + minute;
                }
                return minute;
            case 3:
                return "完";
            case 4:
                return "推迟";
            default:
                return "";
        }
    }
}

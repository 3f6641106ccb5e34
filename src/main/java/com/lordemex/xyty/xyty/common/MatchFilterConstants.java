package com.lordemex.xyty.xyty.common;

import java.util.HashMap;
import java.util.Map;

/** The league filter chosen per score tab and list. */
public class MatchFilterConstants {
    private static final Map<String, String> FILTERS = new HashMap<>();

    public static void setFilter(int tabIndex, int listType, String leagueIds) {
        FILTERS.put(tabIndex + "_" + listType, leagueIds);
    }

    public static String getFilter(int tabIndex, int listType) {
        return FILTERS.get(tabIndex + "_" + listType);
    }

    /** Drops the filter (a new date shows all leagues). */
    public static void resetFilter(int tabIndex, int listType) {
        FILTERS.remove(tabIndex + "_" + listType);
    }
}

package com.lordemex.xyty.xyty3.manager;

import com.lordemex.xyty.xyty3.model.MatchFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The match filters picked per game and date, for the match list to apply.
 */
public class MatchFilterManager {
    private static final MatchFilterManager INSTANCE = new MatchFilterManager();
    private final Map<String, List<MatchFilter>> filters = new HashMap<>();

    public static MatchFilterManager getInstance() {
        return INSTANCE;
    }

    public void saveFilters(int matchType, String date, List<MatchFilter> selected) {
        filters.put(matchType + "_" + date, new ArrayList<>(selected));
    }

    /**
     * The filters last saved for this game and date, or null when none were.
     */
    public List<MatchFilter> getFilters(int matchType, String date) {
        return filters.get(matchType + "_" + date);
    }
}

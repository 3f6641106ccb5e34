package com.lordemex.xyty.xyty.ui.match.manager;

import com.lordemex.xyty.baselib.data.match.MatchEventBean;

import java.util.HashMap;
import java.util.Map;

/** The events of the followed football matches, kept by match id for the score list's event axis. */
public class MatchEventDataManager {
    private static final MatchEventDataManager INSTANCE = new MatchEventDataManager();
    private final Map<Integer, MatchEventBean> events = new HashMap<>();

    public static MatchEventDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveMatchEvent(int matchId, MatchEventBean event) {
        events.put(matchId, event);
    }

    /** The match's events, or null when none were received. */
    public synchronized MatchEventBean getMatchEvent(int matchId) {
        return events.get(matchId);
    }
}

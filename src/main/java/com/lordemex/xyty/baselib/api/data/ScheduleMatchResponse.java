package com.lordemex.xyty.baselib.api.data;

import java.util.List;

/** The matches of one schedule round. */
public class ScheduleMatchResponse {
    private List<ScheduleMatch> matches;

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}

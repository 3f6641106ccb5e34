package com.lordemex.xyty.baselib.api.entity;

import java.util.List;

/** The recent matches of the two teams of a match. */
public class RecentHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}

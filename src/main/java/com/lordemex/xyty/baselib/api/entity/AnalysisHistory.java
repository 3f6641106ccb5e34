package com.lordemex.xyty.baselib.api.entity;

import java.util.List;

/** Head-to-head or upcoming matches of the two teams of a match. */
public class AnalysisHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}

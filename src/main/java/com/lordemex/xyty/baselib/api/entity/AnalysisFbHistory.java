package com.lordemex.xyty.baselib.api.entity;

import java.util.List;

/** Head-to-head matches of the two teams of a soccer match. */
public class AnalysisFbHistory {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}

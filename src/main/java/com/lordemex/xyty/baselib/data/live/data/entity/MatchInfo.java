package com.lordemex.xyty.baselib.data.live.data.entity;

/** A match looked up by id (v10/queryMatchByIds). */
public class MatchInfo {
    private String matchId;

    public String getMatchId() {
        return matchId;
    }
}

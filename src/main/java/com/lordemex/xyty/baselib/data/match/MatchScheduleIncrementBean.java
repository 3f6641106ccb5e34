package com.lordemex.xyty.baselib.data.match;

/** Extra facts of a cup match: neutral venue and the two-leg round with the first leg's score. */
public class MatchScheduleIncrementBean {
    public int matchId;
    /** 1 when played on a neutral ground. */
    public int isMiddleMatch;
    public String ballArenaName;
    /** 0 single match, 1 first leg, 2 second leg. */
    public int boutNum;
    public String roundCountChineseName;
    public String upBoutHostName;
    public int upBoutHostTeamGetScore;
    public int upBoutAwayTeamGetScore;
    public String upBoutAwayName;
}

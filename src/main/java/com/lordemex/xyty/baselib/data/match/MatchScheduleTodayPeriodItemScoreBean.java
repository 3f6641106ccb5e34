package com.lordemex.xyty.baselib.data.match;

/** One period's score: team1 host, team2 guest. */
public class MatchScheduleTodayPeriodItemScoreBean {
    public int team1;
    public int team2;

    public int getTeam1() { return team1; }
    public int getTeam2() { return team2; }
}

package com.lordemex.xyty.xyty2.model.entity;

/** A hot match of the material home carousel, with how many materials predict it. */
public class MatchItemWholeBean {
    private String matchId;
    private String leagueName;
    private String homeName;
    private String awayName;
    private String matchTime;
    private int materialCount;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMaterialCount() {
        return materialCount;
    }
}

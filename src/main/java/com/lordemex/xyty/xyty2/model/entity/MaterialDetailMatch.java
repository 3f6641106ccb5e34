/*
 * Carries one match predicted by a material detail: its ids, time, league, teams and recommend
 * text, all as strings read through getters.
 */
package com.lordemex.xyty.xyty2.model.entity;

/** A match a material predicts; matchTime in milliseconds. */
public class MaterialDetailMatch {
    private String matchId;
    private String sportId;
    /**
     * A string of milliseconds, so it must be parsed to a long before a date is built from it.
     */
    private String matchTime;
    private String leagueName;
    private String homeName;
    private String awayName;
    private String recommend;

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getMatchTime() {
        return matchTime;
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

    public String getRecommend() {
        return recommend;
    }
}

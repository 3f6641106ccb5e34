package com.lordemex.xyty.baselib.api.data;

/** A league label shown as a tab of the home screen (lable/matchLableList). */
public class WorldCupBean {
    private String leagueName;
    private int leagueId;
    private int sportType;

    public String getLeagueName() {
        return leagueName;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getSportType() {
        return sportType;
    }
}

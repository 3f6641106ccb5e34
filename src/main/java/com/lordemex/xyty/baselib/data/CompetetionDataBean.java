package com.lordemex.xyty.baselib.data;

/**
 * An e-sports team as the team detail and the team ranking show it. isFollow is 1 when the user
 * follows the team, else 0; a rank of 0 means unranked. score is the ranking's points.
 */
public class CompetetionDataBean {
    public int id;
    public String teamName;
    public String logoUrl;
    public int isFollow;
    public int worldRank;
    public int tournamentRank;
    public String score;
    public String countryName;
    public String establishDate;
    public String region;
    public String playerAge;
    public String totalEarnings;

    public String getCompetetionTeamName() {
        return teamName;
    }
}

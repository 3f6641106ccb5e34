package com.lordemex.xyty.xyty.data;

/** The header of a match (v5/match/match); focus is 1 when the user follows it. */
public class MatchItemBean {
    private int matchId;
    public int sportId;
    private int focus;
    /** 1 not started, 2 playing, 3 finished. */
    public int matchStatus;
    public long matchTime;
    public int hostScore;
    public int guestScore;
    public String hostTeamLogo;
    public String guestTeamLogo;
    private String hostTeamFullName;
    private String guestTeamFullName;

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}

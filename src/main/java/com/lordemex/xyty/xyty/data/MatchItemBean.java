package com.lordemex.xyty.xyty.data;

/** The header of a match (v5/match/match); focus is 1 when the user follows it. */
public class MatchItemBean {
    private int matchId;
    public int sportId;
    private int focus;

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

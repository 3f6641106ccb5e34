package com.lordemex.xyty.baselib.entity;

/** One match of the local match list. */
public class MatchListItemEntity {
    public int matchId;
    private String guestTeamFullName;
    private String hostTeamFullName;

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }
}

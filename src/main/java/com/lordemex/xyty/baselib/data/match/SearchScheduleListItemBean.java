package com.lordemex.xyty.baselib.data.match;

/** One match of a schedule search; the full team names are copied from the local match list. */
public class SearchScheduleListItemBean {
    public int matchId;
    public String guestTeamFullName;
    public String hostTeamFullName;

    public int getMatchId() {
        return matchId;
    }
}

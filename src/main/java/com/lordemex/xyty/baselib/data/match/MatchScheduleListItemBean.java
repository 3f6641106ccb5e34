/*
 * One match row of the score lists, filled by Gson from the server's JSON. It also derives the
 * displayed state: playing or finished from status, overtime via ConstantStatusCode, and displayed
 * scores from the totals and the current period.
 */
package com.lordemex.xyty.baselib.data.match;

import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.List;

/** One match of the score lists (gson names = field names, as the server sends them). */
public class MatchScheduleListItemBean {
    public int matchId;
    public int sportId;
    public int leagueId;
    public String leagueName;
    public String tcLeagueName;
    public String enLeagueName;
    /** 1 not started, 2 playing, 3 finished, 4 postponed. */
    public int status;
    /**
     * Period code within the match, read together with sportId by isOverTime.
     */
    public int statusCode;
    public long matchTime;
    public long timePlayed;
    public int timeInjuryAdd;
    public String hostTeamName;
    public String hostTeamFullName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String guestTeamName;
    public String guestTeamFullName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public String hostTeamRank;
    public String guestTeamRank;
    public int hostTeamScore;
    public int guestTeamScore;
    public int focus;
    public boolean isScorePush;
    public boolean hasVideoLive;
    public boolean hasAnimLive;
    public int hasAnchor;
    public String anchorImg;
    public String jcRound;
    public int hasTips;
    public int hasHot;
    public int hotValue;
    /**
     * Null when the server sends no period data. Both score methods then fall back to the plain
     * totals.
     */
    public MatchScheduleTodayPeriodBean period;
    public MatchOdsBean ods;
    public List<Integer> hostStatus;
    public List<Integer> awayStatus;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public int hostHalfScore;
    public int guestHalfScore;
    public int hostCorner;
    public int guestCorner;
    /** The stage of the match in its competition (group, round). */
    public String adO;
    /** Corners and cards. */
    public MatchScheduleTodayStatsResponseItemBean penalty;
    public MatchScheduleIncrementBean incrementBean;
    /** The status text last shown on the row. */
    public transient String statusLable;
    public transient MatchEventBean matchEventBean;

    public int getMatchId() { return matchId; }
    public int getStatus() { return status; }
    public int getTimeInjuryAdd() { return timeInjuryAdd; }
    public String getHostTeamName() { return hostTeamName; }
    public String getGuestTeamName() { return guestTeamName; }
    public boolean isHasVideoLive() { return hasVideoLive; }
    public boolean isHasAnimLive() { return hasAnimLive; }
    public int getHasAnchor() { return hasAnchor; }
    public String getAnchorImg() { return anchorImg; }
    public String getJcRound() { return jcRound; }
    public int getHasTips() { return hasTips; }
    public int getHasHot() { return hasHot; }
    public int getHotValue() { return hotValue; }
    public MatchScheduleTodayPeriodBean getPeriod() { return period; }
    public MatchOdsBean getOds() { return ods; }
    public List<Integer> getHostStatus() { return hostStatus; }
    public List<Integer> getAwayStatus() { return awayStatus; }

    /**
     * Both checks compare only status, the 1 to 4 code documented on the field.
     */
    public boolean isPlaying() { return status == 2; }
    public boolean isFinished() { return status == 3; }
    /**
     * Passes sportId as the sport type, so sportId 2 means overtime once statusCode passes 4. Any
     * other sport counts as overtime only at status code 40.
     */
    public boolean isOverTime() { return ConstantStatusCode.isOverTime(statusCode, sportId); }

    /** The host's score: the larger of the total and the current period's total. */
    public int computeHostTeamScore() {
        // Takes the larger of the two values. For example, a total of 88 with current.team1 at 90
        // gives 90. With no period or no current score it returns hostTeamScore.
        return period != null && period.current != null ? Math.max(hostTeamScore, period.current.team1) : hostTeamScore;
    }

    /**
     * Same rule for the guest, using current.team2. A total of 70 with team2 at 65 gives 70.
     */
    public int computeGuestTeamScore() {
        return period != null && period.current != null ? Math.max(guestTeamScore, period.current.team2) : guestTeamScore;
    }
}

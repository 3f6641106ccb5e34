package com.lordemex.xyty.baselib.api.data;

/** One match of a season schedule; userIsAppointment marks a match the user booked a reminder for. */
public class MatchPlanBean {
    private String matchId;
    private boolean userIsAppointment;

    public String getMatchId() {
        return matchId;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}

/*
 * Per-team corner, red and yellow card counts of a football match, filled by Gson and read through
 * plain getters.
 */
package com.lordemex.xyty.baselib.data.response;

/** A football match's corners and cards by team. */
public class MatchScheduleTodayStatsResponseItemBean {
    /**
     * A key absent from the JSON leaves its int at 0, so missing stats read as zero corners or
     * cards.
     */
    public int hostCorner;
    public int guestCorner;
    public int hostRed;
    public int guestRed;
    public int hostYellow;
    public int guestYellow;

    public int getHostCorner() { return hostCorner; }
    public int getGuestCorner() { return guestCorner; }
    public int getHostRed() { return hostRed; }
    public int getGuestRed() { return guestRed; }
    public int getHostYellow() { return hostYellow; }
    public int getGuestYellow() { return guestYellow; }
}

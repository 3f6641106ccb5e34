package com.lordemex.xyty.xyty1.ui.home.bean;

/**
 * Query of one page of an info list: the list type and tab, the time window (updateTime, and
 * stopTime, the newest id of the last refresh) and the sport.
 */
public class InfoListParam {
    private final int type;
    private final String tabUid;
    private final String updateTime;
    private final String stopTime;
    private final String sportType;

    public InfoListParam(int type, String tabUid, String updateTime, String stopTime, String sportType) {
        this.type = type;
        this.tabUid = tabUid;
        this.updateTime = updateTime;
        this.stopTime = stopTime;
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public String getTabUid() {
        return tabUid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSportType() {
        return sportType;
    }
}

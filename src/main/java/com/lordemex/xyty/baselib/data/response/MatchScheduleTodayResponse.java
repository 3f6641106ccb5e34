package com.lordemex.xyty.baselib.data.response;

import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

/** A page of the schedule: matches not started, finished and the others. */
public class MatchScheduleTodayResponse {
    public List<MatchScheduleListItemBean> uncoming;
    public List<MatchScheduleListItemBean> finished;
    public List<MatchScheduleListItemBean> unknown;
}

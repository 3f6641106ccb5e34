package com.lordemex.xyty.baselib.data.match;

import java.util.List;

/**
 * A match's scores by period: basketball's current total and each quarter; football's normal time,
 * overtime and penalties (ot and pt: the overtime and penalty scores of the final line).
 */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean current;
    public List<MatchScheduleTodayPeriodItemScoreBean> quarters;
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    public MatchScheduleTodayPeriodItemScoreBean ot;
    public MatchScheduleTodayPeriodItemScoreBean pt;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() { return current; }
}

package com.lordemex.xyty.baselib.data.match;

import java.util.List;

/** A basketball match's scores by period: the current total and each quarter. */
public class MatchScheduleTodayPeriodBean {
    public MatchScheduleTodayPeriodItemScoreBean current;
    public List<MatchScheduleTodayPeriodItemScoreBean> quarters;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() { return current; }
}

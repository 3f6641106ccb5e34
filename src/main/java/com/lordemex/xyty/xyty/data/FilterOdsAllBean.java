package com.lordemex.xyty.xyty.data;

import java.util.List;

/** The match list filter with odds: the matches of the date and status asked for. */
public class FilterOdsAllBean {
    private List<MatchItemBean> matchList;

    public List<MatchItemBean> getMatchList() {
        return matchList;
    }
}

package com.lordemex.xyty.baselib.data.match;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;

import java.util.LinkedHashMap;
import java.util.Map;

/** A league header row (type 10) of the football list, with its match rows by match id; open shows them below it. */
public class LeagueListItem implements MultiItemEntity {
    public int leagueId;
    public String leagueName;
    public String leagueLogo;
    public boolean isOpen;
    public Map<Integer, MatchScheduleScoreBean> itemList = new LinkedHashMap<>();

    public String getAllLeagueName() { return leagueName; }
    public String getLeagueLogo() { return leagueLogo; }

    @Override
    public int getItemType() {
        return 10;
    }
}

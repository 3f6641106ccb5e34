package com.lordemex.xyty.xyty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;

/** A match row of a score list: 1 started, 2 not started, 4 hot. */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;
    private final int itemType;

    public MatchScheduleScoreBean(int itemType, MatchScheduleListItemBean match) {
        this.itemType = itemType;
        this.match = match;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

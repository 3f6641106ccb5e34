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

    /** 2 for a match not started yet, 1 for one under way or over, whatever the row's look. */
    public int getType() {
        return match.status == 1 ? 2 : 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

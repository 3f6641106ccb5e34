package com.lordemex.xyty.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.xyty.data.MatchIndex;

/** One play of a match's odds panel: its name and its odds line (types 0/1 odds rows, 2 the other row layout). */
public class DetailsIndexItem implements MultiItemEntity {
    public String playName;
    public MatchIndex data;
    public int itemType;

    public DetailsIndexItem(int itemType, String playName, MatchIndex data) {
        this.itemType = itemType;
        this.playName = playName;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

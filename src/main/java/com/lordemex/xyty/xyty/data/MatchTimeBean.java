package com.lordemex.xyty.xyty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A date row (type 3) between the days of a list. */
public class MatchTimeBean implements MultiItemEntity {
    private final String value;

    public MatchTimeBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}

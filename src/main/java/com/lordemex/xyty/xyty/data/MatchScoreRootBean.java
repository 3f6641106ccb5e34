/*
 * A league header row, always of item type 0, that owns its match rows in children so they can be
 * removed and reinserted when the header is folded.
 */
package com.lordemex.xyty.xyty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A league header row (type 0) and the match rows it groups. */
public class MatchScoreRootBean implements MultiItemEntity {
    private final String value;
    public final List<MatchScheduleScoreBean> children = new ArrayList<>();
    /**
     * Starts true because ScoreDataManager.group puts the children right after the head;
     * BaseBasketballFragment.toggleLeague flips it on each fold.
     */
    public boolean expanded = true;

    public MatchScoreRootBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

package com.lordemex.xyty.baselib.data.live.data.entity;

/**
 * An anchor record of a user; anchorId 0 means the user is no anchor.
 */
public class AnchorDetailEntity {
    private long anchorId;

    public long getAnchorId() {
        return anchorId;
    }
}

package com.lordemex.xyty.xyty1.data;

/**
 * Zone arguments of an anchor's dynamics list.
 */
public class AnchorZoneParams extends ZoneParams {
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }
}

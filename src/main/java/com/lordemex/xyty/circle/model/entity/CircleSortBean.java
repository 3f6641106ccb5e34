package com.lordemex.xyty.circle.model.entity;

/**
 * What a circle's post list shows: the circle, the list tab ("0" or "1") and the order ("1" the
 * default, "0" the other).
 */
public class CircleSortBean {
    public long circleId;
    public String tabType;
    public String sortOrder;

    public CircleSortBean(long circleId, String tabType, String sortOrder) {
        this.circleId = circleId;
        this.tabType = tabType;
        this.sortOrder = sortOrder;
    }
}

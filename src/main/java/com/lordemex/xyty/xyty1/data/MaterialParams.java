package com.lordemex.xyty.xyty1.data;

import java.io.Serializable;

/**
 * What a material list shows: whose material (userId), which tab (index), and the page that holds it
 * (parentHashCode, so that events reach only that page's lists).
 */
public class MaterialParams implements Serializable {

    private String userId;
    private int index;
    private int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }
}

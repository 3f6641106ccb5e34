package com.lordemex.xyty.launcher.entity;

import java.io.Serializable;

/**
 * Which live room to open, and on which of its tabs (null: the default one).
 */
public class LiveParams implements Serializable {

    private final String roomId;
    private String tabName;

    public LiveParams(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}

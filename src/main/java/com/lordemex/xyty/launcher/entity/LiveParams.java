package com.lordemex.xyty.launcher.entity;

import java.io.Serializable;

/**
 * Which live room to open.
 */
public class LiveParams implements Serializable {

    private final String roomId;

    public LiveParams(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}

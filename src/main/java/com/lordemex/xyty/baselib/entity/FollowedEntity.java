package com.lordemex.xyty.baselib.entity;

/** A match followed by a signed-in user (userId) or by this device (deviceId); a row of table followed. */
public class FollowedEntity {
    public final int matchId;
    public final int sportId;
    public final String userId;
    public final String deviceId;

    public FollowedEntity(int matchId, int sportId, String userId, String deviceId) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.userId = userId;
        this.deviceId = deviceId;
    }
}

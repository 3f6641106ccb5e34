/*
 * Callback taking two integer codes: one for joining a room, one for online status.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IChatRoomOnlineStatus {
    void onJoinStatus(int code);
    void onlineStatus(int code);
}

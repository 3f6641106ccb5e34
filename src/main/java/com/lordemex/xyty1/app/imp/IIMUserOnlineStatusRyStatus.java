/*
 * Forwards each online status code from the chat client to HashtagService.handleRongYunStatus;
 * join status codes are not acted on.
 */
package com.lordemex.xyty1.app.imp;

import com.lordemex.xyty.common.im.ThirdImClient;
import com.lordemex.xyty.common.im.iminterface.IChatRoomOnlineStatus;
import com.lordemex.xyty1.app.service.HashtagService;

/** Hands the chat connection's status changes to HashtagService. */
public class IIMUserOnlineStatusRyStatus implements IChatRoomOnlineStatus {

    private final ThirdImClient client;
    private final HashtagService service;

    public IIMUserOnlineStatusRyStatus(ThirdImClient client, HashtagService service) {
        this.client = client;
        this.service = service;
    }

    /**
     * Does nothing, so join status codes reach no one.
     */
    @Override
    public void onJoinStatus(int code) {
    }

    @Override
    public void onlineStatus(int code) {
        // The code is passed on unchanged.
        service.handleRongYunStatus(code);
    }
}

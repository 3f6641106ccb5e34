/*
 * Receiver of active-room push messages: the session id and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveActiveMessageCallBack {
    void onReceive(String sessionId, String content);
}

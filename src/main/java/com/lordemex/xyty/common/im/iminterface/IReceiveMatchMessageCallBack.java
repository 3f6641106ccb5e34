/*
 * Receiver of match push messages: the session id, the message type and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveMatchMessageCallBack {
    void onReceive(String sessionId, int messageType, String content);
}

/*
 * Receiver of anchor push messages: the session id and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveAnchorInfoMessageCallBack {
    void onReceive(String sessionId, String content);
}

/*
 * Receiver of member push messages: the session id and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveMemberMessageCallBack {
    void onReceive(String sessionId, String content);
}

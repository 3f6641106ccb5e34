/*
 * Receiver of gray-switch push messages: the session id and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveImGraySwitchMessageCallBack {
    void onReceive(String sessionId, String content);
}

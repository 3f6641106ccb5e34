/*
 * Receiver of domain-update push messages: the session id and the raw content.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface IReceiveDomainUpdateMessageCallBack {
    void onReceive(String sessionId, String content);
}

/*
 * Process-wide holder of one chat receiver, set by c() and cleared by d(). b() parses each JSON
 * message into a ChatMsgBody with Gson and passes it to that receiver. A message is dropped when
 * no receiver is set or when parsing or the receiver throws a RuntimeException.
 */
package com.lordemex.xyty.common.im.iminterface;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.live.ChatMsgBody;

/** Parses each received chat message and hands it to the registered receiver. */
public class IMMessageReceive {

    private static final IMMessageReceive INSTANCE = new IMMessageReceive();
    private volatile IReceiveChatMessageCallBack callBack;

    public static IMMessageReceive a() {
        return INSTANCE;
    }

    public void c(IReceiveChatMessageCallBack callBack) {
        this.callBack = callBack;
    }

    public void d() {
        callBack = null;
    }

    public void b(String content) {
        // Reads the volatile field once, so a concurrent d() cannot null it between the check and
        // the call.
        IReceiveChatMessageCallBack cb = callBack;
        if (cb != null) {
            try {
                cb.onReceive(new Gson().fromJson(content, ChatMsgBody.class));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}

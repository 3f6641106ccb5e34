/*
 * Receiver of one chat message, already parsed into a ChatMsgBody.
 */
package com.lordemex.xyty.common.im.iminterface;

import com.lordemex.xyty.baselib.data.live.ChatMsgBody;

public interface IReceiveChatMessageCallBack {
    void onReceive(ChatMsgBody chatMsgBody);
}

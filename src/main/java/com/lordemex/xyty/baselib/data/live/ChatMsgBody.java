/*
 * A chat message as the chat server sends it, exposed through read-only getters. historyMsg marks
 * a message as one from the history.
 */
package com.lordemex.xyty.baselib.data.live;

/** A chat message as the chat server sends it (JSON, names = fields); sign is the server's signature. */
public class ChatMsgBody {
    private int msgType;
    private String userId;
    private String nickName;
    private String content;
    private String pushTime;
    private String sign;
    private boolean historyMsg;

    public int getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    @Override
    public String toString() {
        // Lists every field except sign and historyMsg.
        return "ChatMsgBody{msgType=" + msgType + ", userId=" + userId + ", nickName=" + nickName + ", content=" + content + ", pushTime=" + pushTime + "}";
    }
}

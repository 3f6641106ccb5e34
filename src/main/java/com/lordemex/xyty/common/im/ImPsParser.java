package com.lordemex.xyty.common.im;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

/** Parses a match push and posts it on the channel of its message type, "KEY_IMReceiveMatchMessage_" + type. */
public class ImPsParser {

    public static final String KEY_MATCH_MESSAGE = "KEY_IMReceiveMatchMessage_";

    public static void b(String sessionId, int messageType, String content) {
        try {
            LiveEventBus.get(KEY_MATCH_MESSAGE + messageType, JSONObject.class).post(new JSONObject(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

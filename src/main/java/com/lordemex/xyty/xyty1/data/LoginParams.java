package com.lordemex.xyty.xyty1.data;

import java.io.Serializable;

/** Where a login was started from (a channel and its anchor). */
public class LoginParams implements Serializable {

    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }
}

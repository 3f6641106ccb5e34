package com.lordemex.xyty.anchor;

/** A live-room broadcast (or its refusal). */
public class LiveBroadcastMsg {
    public long anchorId;
    public String content;
}

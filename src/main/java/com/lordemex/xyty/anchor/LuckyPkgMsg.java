package com.lordemex.xyty.anchor;

/** A lucky packet sent or taken. */
public class LuckyPkgMsg {
    public long anchorId;
    public long userId;
    public int amount;
}

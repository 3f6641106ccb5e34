package com.lordemex.xyty.anchor;

/** What a sent gift gave back. */
public class LiveGiftFeedback {
    public long userId;
    public String giftName;
    public int amount;
}

package com.lordemex.xyty.anchor;

/** A big gift shown to every room. */
public class VipBigGiftGlobalMarquee {
    public long anchorId;
    public String nickName;
    public String giftName;
}

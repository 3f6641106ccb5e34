package com.lordemex.xyty.anchor;

/** A user opened the top VIP level. */
public class VipOpenEmperor {
    public long userId;
    public String nickName;
}

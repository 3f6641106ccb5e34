package com.lordemex.xyty.anchor;

/** The user's new wealth level. */
public class LiveWealthLevel {
    public long userId;
    public int level;
}

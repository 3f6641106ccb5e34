package com.lordemex.xyty.anchor;

/** An anchor hotline notice: an anchor went live. */
public class AnchorInfo {
    public long anchorId;
    public String nickName;
    public String title;
}

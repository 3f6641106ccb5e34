package com.lordemex.xyty.baselib.data.live;

/** A banner. */
public class CommonBannerInfo {

    private String imgUrl;
    private String linkUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    /** Where a tap on the banner leads (a web page). */
    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}

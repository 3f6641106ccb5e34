package com.lordemex.xyty.baselib.data.live;

/** A banner. */
public class CommonBannerInfo {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}

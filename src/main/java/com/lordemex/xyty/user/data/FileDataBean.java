package com.lordemex.xyty.user.data;

/** An uploaded file: where it can be loaded from. */
public class FileDataBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}

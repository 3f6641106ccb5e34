package com.lordemex.xyty.xyty1.ui.home.bean;

/** The server's answer to an image upload: where the image now lives. */
public class FileDataBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}

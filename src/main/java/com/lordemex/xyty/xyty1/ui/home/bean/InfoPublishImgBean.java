package com.lordemex.xyty.xyty1.ui.home.bean;

/** An image picked for a post or comment, by its local path. */
public class InfoPublishImgBean {
    private String path;

    public InfoPublishImgBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

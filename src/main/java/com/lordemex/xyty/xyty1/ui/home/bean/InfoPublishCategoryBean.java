package com.lordemex.xyty.xyty1.ui.home.bean;

/** A category an article can be published under. */
public class InfoPublishCategoryBean {
    private String id;
    private String name;

    public InfoPublishCategoryBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

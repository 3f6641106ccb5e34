package com.lordemex.xyty.xyty2.model.entity;

/** One buyer of a material, as shown to its author. */
public class MaterialBuy {
    private String nickname;
    private String headUrl;
    private String createdDate;

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}

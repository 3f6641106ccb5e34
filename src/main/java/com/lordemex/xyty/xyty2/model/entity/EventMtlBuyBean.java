package com.lordemex.xyty.xyty2.model.entity;

/** Posted when a material was bought: which one, whose, and for how much. */
public class EventMtlBuyBean {
    private String proId;
    private String userId;
    private String price;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

/*
 * Carries one material's list fields under the server's names and exposes them through getters
 * only, with no constructor or setters.
 */
package com.lordemex.xyty.xyty2.model.entity;

/** A material (expert tip) in a list. */
public class MaterialData {
    /**
     * A long here, while MaterialDetail and DetailMaterialVM's buy and like take the id as a
     * String, so it must be converted when passed on.
     */
    private long id;
    private String title;
    private String price;
    private String payType;
    private String prophecyResult;
    private String createdDate;
    private String userId;
    private String nickname;
    private String headUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}

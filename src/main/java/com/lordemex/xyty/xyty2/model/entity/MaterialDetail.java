/*
 * Holds a parsed material detail for its page: the material's own fields, its matches, the author
 * as a MaterialDetailAuthor and the reader's wallet as a MaterialDetailWallet. Counts and price
 * stay strings as received. Only like and attention can be changed after loading.
 */
package com.lordemex.xyty.xyty2.model.entity;

import java.util.ArrayList;
import java.util.List;

/** A material's detail: its matches, author, price and the reader's purchase state. */
public class MaterialDetail {
    private String id;
    private String title;
    private String playType;
    private String createdDate;
    private String prophecyResult;
    private String reason;
    private String views;
    private String likeCount;
    /**
     * Settable in place: DetailMaterialVM.like answers with a String, not a fresh detail, so this
     * flag is where a new liked state can be recorded.
     */
    private boolean like;
    private String price;
    private String payType;
    private String soldCount;
    private boolean attention;
    private boolean purchase;
    /**
     * Starts as an empty list, so code that reads matches has a list even when none were filled.
     */
    private List<MaterialDetailMatch> matchList = new ArrayList<>();
    /**
     * authorVo and resultProphecyWalletVO have no default and stay null until filled.
     */
    private MaterialDetailAuthor authorVo;
    private MaterialDetailWallet resultProphecyWalletVO;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayType() {
        return playType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getReason() {
        return reason;
    }

    public String getViews() {
        return views;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public List<MaterialDetailMatch> getMatchList() {
        return matchList;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }
}

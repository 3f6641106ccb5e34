/*
 * Plain holder for one profile, with private fields read through getters; only id, userId and
 * attention have setters, so every other value stays as it was first filled.
 */
package com.lordemex.xyty.xyty1.data;

import java.io.Serializable;

/** A user's public profile: name, pictures, counts and roles. */
public class PersonalInfo implements Serializable {

    private String id;
    /**
     * Numeric user id, kept apart from the String id above; nothing in this class keeps the two in
     * step.
     */
    private long userId;
    private String anchorId;
    private String nickname;
    private String headImgUrl;
    private String personalDesc;
    private String background;
    private String createTime;
    private String levelImg;
    private String nobiliyImg;
    private String wealthLevelImg;
    /**
     * The counts are plain ints, so a count that is never filled stays 0 and cannot be told apart
     * from a real zero.
     */
    private int focusCount;
    private int fansCount;
    private int postCount;
    private int dynamicCount;
    private int articleCount;
    private int informationCount;
    private int commentAndReplyCount;
    /**
     * isEditor and isProphecyAuthor are ints, unlike anchor and author below, so callers compare
     * them to a number rather than test them as flags.
     */
    private int isEditor;
    private int isProphecyAuthor;
    private boolean anchor;
    private boolean author;
    /**
     * attention has a setter, so this flag can be changed on an existing instance, for example
     * after PersonalHttpApi.attention reports success.
     */
    private boolean attention;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public String getBackground() {
        return background;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isAuthor() {
        return author;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}

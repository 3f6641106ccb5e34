/*
 * Holds one short video as the list request returns it, with its author nested inside. The counts
 * are kept as strings and only formatted for display. Like, favourite, the counts and the author's
 * follow state have setters, so a caller can update an item in place. Being Serializable, the
 * object and its author can travel in a Bundle or Intent.
 */
package com.lordemex.xyty.micro_video.bean;

import java.io.Serializable;

/** One short video as the server lists it, with its author. */
public class MicroVideo implements Serializable {

    private String id;
    private String userId;
    private String title;
    private String playUrl;
    private String coverPicture;
    private String webShareUrl;
    private boolean like;
    /**
     * Kept as the server's text; the adapter formats it for display, and a caller can write a new
     * value back through setLikeCount.
     */
    private String likeCount;
    private boolean favorite;
    private String sharesCount;
    private String commentCount;
    /**
     * Starts as an empty User, so getUser() is not null on a new object and the adapter can read
     * the nickname and follow state without a check.
     */
    private User user = new User();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public User getUser() {
        return user;
    }

    /** The author. */
    public static class User implements Serializable {
        private String nickName;
        private String headImg;
        private boolean attentionStatus;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(boolean attentionStatus) {
            this.attentionStatus = attentionStatus;
        }
    }
}

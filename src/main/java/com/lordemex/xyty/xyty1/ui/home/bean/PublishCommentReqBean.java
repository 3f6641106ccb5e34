/*
 * Carries every field of a comment or reply as a String, counts and dates included. Only content
 * and newsId have getters; every other field has only a setter, so the caller fills what the
 * request needs and the rest stays null.
 */
package com.lordemex.xyty.xyty1.ui.home.bean;

/** The body of a comment or reply request, sent as JSON. */
public class PublishCommentReqBean {
    private String id;
    /**
     * commentType and type below are two separate fields, and each must be set on its own.
     */
    private String commentType;
    private String content;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    /**
     * likeCount is a String, so a numeric count must be converted by the caller before it is set.
     */
    private String likeCount;
    /**
     * mainCommentId and replyId are independent fields; nothing in this class requires either one
     * to be set.
     */
    private String mainCommentId;
    private String nickName;
    private String userId;
    private String newsId;
    private String replyId;
    private String type;
    /**
     * imgUrls is a single String, not a list, so several URLs must be joined into one value by the
     * caller.
     */
    private String imgUrls;

    public void setId(String id) {
        this.id = id;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}

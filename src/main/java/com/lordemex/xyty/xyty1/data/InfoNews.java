package com.lordemex.xyty.xyty1.data;

/**
 * One news item of an info list, as the server sends it. Like, comment and read (gray) state are
 * changed locally by the list when detail pages report them.
 */
public class InfoNews {
    private String id;
    private String title;
    private String imgUrl;
    private String source;
    private String publishTime;
    private int likeCount;
    private boolean like;
    private int commentCount;
    private boolean gray;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }
}

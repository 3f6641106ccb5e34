/*
 * Holds the share payload passed to ShareSdkUtils and MicroVideoShareDialog. The five content
 * fields are fixed at construction, and id and type are also set there. showMore, shareType and
 * videoId are set afterwards through their setters.
 */
package com.lordemex.xyty.common.sharesdk;

/**
 * What is shared: a title, its link, a text, an image, the page url, the id of the shared thing and its kind.
 */
public class ShareSdkParamBean {

    /**
     * ShareSdkUtils.share joins title, text and url into the shared text, skipping empty ones.
     */
    private final String title;
    private final String titleUrl;
    private final String text;
    private final String imageUrl;
    private final String url;
    private String id;
    private String type;
    /**
     * Defaults until set: showMore false, shareType 0, videoId null.
     */
    private boolean showMore;
    private int shareType;
    /**
     * Read by the share menu when it posts the share statistics event; left unset, a null is
     * posted.
     */
    private String videoId;

    public ShareSdkParamBean(String title, String titleUrl, String text, String imageUrl, String url) {
        // The short constructor fills id and type with empty strings, not null.
        this(title, titleUrl, text, imageUrl, url, "", "");
    }

    public ShareSdkParamBean(String title, String titleUrl, String text, String imageUrl, String url, String id,
                             String type) {
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
        this.id = id;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}

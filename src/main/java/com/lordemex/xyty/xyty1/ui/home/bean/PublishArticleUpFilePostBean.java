package com.lordemex.xyty.xyty1.ui.home.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcome of uploading an article's images: local path to uploaded URL, for the body images and
 * for the cover images.
 */
public class PublishArticleUpFilePostBean {
    private boolean upSuccess;
    private Map<String, String> imgUrlMap = new HashMap<>();
    private Map<String, String> preImgUrlMap = new HashMap<>();

    public PublishArticleUpFilePostBean(boolean upSuccess, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        this.upSuccess = upSuccess;
        this.imgUrlMap = imgUrlMap;
        this.preImgUrlMap = preImgUrlMap;
    }

    public boolean isUpSuccess() {
        return upSuccess;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }
}

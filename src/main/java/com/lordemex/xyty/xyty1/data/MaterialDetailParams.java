package com.lordemex.xyty.xyty1.data;

import java.io.Serializable;

/**
 * What the material detail page is opened with: the material id, and whether a floating live
 * video of the calling screen (identified by its code) is shown meanwhile.
 */
public class MaterialDetailParams implements Serializable {
    private String id;
    private boolean showVideo;
    private int fromActivityHasCode;

    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    public void setFromActivityHasCode(int fromActivityHasCode) {
        this.fromActivityHasCode = fromActivityHasCode;
    }
}

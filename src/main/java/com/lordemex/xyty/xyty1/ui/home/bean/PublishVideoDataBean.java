package com.lordemex.xyty.xyty1.ui.home.bean;

/** The video of a video post: the picked file and, once uploaded, its URL. */
public class PublishVideoDataBean {
    private String videoPath;
    private String videoUrl;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

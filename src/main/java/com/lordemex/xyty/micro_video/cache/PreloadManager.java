package com.lordemex.xyty.micro_video.cache;

import android.content.Context;

/** Knows which video plays now, so that only the others would be preloaded; one for the app. */
public class PreloadManager {

    private static PreloadManager instance;
    private String playingUrl;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public void setPlayingUrl(String url) {
        playingUrl = url;
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public void release() {
        playingUrl = null;
    }
}

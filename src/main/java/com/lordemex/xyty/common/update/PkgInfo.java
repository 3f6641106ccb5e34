package com.lordemex.xyty.common.update;

import java.io.Serializable;

/** A version of the app as the update check and the update dialog show it. */
public class PkgInfo implements Serializable {

    private String version;
    private String channel;
    private String title;
    private String msg;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** Where the new version is downloaded. */
    public String getUrl() {
        return url;
    }
}

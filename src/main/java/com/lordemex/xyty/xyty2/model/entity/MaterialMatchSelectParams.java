package com.lordemex.xyty.xyty2.model.entity;

import java.io.Serializable;

/** Opens the match selection page, either to publish a material on a match or to browse. */
public class MaterialMatchSelectParams implements Serializable {
    private boolean publish;

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}

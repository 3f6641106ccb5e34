package com.lordemex.xyty.xyty1.data;

/**
 * A community post (topic) as the server returns it after publishing; also carries a follow
 * change of its author to the community lists.
 */
public class CommunityPost {
    private String id;
    private String content;
    private boolean attention;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}

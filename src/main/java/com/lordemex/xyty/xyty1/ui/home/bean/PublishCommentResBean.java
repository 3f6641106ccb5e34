/*
 * Holds a comment's id and content as read from a response; this class only offers getters for
 * them.
 */
package com.lordemex.xyty.xyty1.ui.home.bean;

/** The comment the server stored. */
public class PublishCommentResBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}

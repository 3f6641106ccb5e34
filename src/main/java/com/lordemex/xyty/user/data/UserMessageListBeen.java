/*
 * Holds an inbox message's id, title, text and creation timestamp string, exposed through getters
 * only.
 */
package com.lordemex.xyty.user.data;

/**
 * One row of the user's message inbox.
 */
public class UserMessageListBeen {
    private int id;
    private String title;
    private String content;
    private String createTs;
    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    /**
     * isRead is kept as an int, and only exactly 1 counts as read, so 0 or any other value reports
     * unread.
     */
    public boolean isRead() {
        return isRead == 1;
    }
}

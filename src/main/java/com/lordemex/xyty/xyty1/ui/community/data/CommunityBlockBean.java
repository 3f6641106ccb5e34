/*
 * Holds the id that the block request sends and the nickname that the confirm dialog shows; both
 * are mutable and stay null until set.
 */
package com.lordemex.xyty.xyty1.ui.community.data;

/** The user to block. */
public class CommunityBlockBean {
    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}

package com.lordemex.xyty.user.ui.member.bean;

/**
 * The logged-in user's member level.
 */
public class MemberLevelBean {
    private int currentLevel;

    public int getCurrentLevel() {
        return currentLevel;
    }
}

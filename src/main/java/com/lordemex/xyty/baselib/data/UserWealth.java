package com.lordemex.xyty.baselib.data;

/** The logged-in user's wealth level and its badge. */
public class UserWealth {

    private int wealthLevel;
    private String wealthLevelImg;

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }
}

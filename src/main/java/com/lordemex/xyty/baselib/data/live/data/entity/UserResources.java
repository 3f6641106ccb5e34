package com.lordemex.xyty.baselib.data.live.data.entity;

/** The user's resources; bookMatchIds are the matches the user booked a reminder for. */
public class UserResources {
    private int[] bookMatchIds;

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }
}

package com.lordemex.xyty.utils;

/** The user's active status, reported from the start of the main screen. */
public class ActiveStatusManager {

    public static final ActiveStatusManager a = new ActiveStatusManager();

    public void d() {
    }
}

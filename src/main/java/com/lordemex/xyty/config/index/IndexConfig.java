package com.lordemex.xyty.config.index;

/** Whether this build shows the main screen's news tab. */
public class IndexConfig {

    public static boolean c() {
        return true;
    }
}

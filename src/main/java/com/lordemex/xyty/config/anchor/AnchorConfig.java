package com.lordemex.xyty.config.anchor;

/** Whether this build shows the main screen's live tab. */
public class AnchorConfig {

    public static boolean c() {
        return true;
    }
}

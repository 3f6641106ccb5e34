package com.lordemex.xyty.config.anchor;

/** Whether the material tab offers its top live room; this build does not. */
public class AnchorDetailConfig {
    public static boolean isEnabled() {
        return false;
    }
}

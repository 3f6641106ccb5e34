package com.lordemex.xyty.config.Material;

/** Whether this build shows the main screen's material tab. */
public class MaterialConfig {

    public static boolean c() {
        return true;
    }
}

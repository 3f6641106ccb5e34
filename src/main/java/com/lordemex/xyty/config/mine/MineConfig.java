package com.lordemex.xyty.config.mine;

/** Whether this build shows the main screen's mine tab. */
public class MineConfig {

    public static boolean c() {
        return true;
    }
}

package com.lordemex.xyty.common.sharesdk.system;

/** Shares through the system's share sheet; the main screen starts listening for share results. */
public class SystemShareManager {

    private static final SystemShareManager INSTANCE = new SystemShareManager();

    private boolean listening;

    public static SystemShareManager a() {
        return INSTANCE;
    }

    public void b() {
        listening = true;
    }
}

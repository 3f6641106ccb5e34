package com.lordemex.xyty.mission;

/** The active-user switches for one app version (r) and channel (b); c 1: apply them. */
public class LineServiceData2 {
    private String version;
    private String channel;
    private int status;
    private int activeUserSwitch;
    private int forceLoginSwitch;
    private int giftExchangeSwitch;

    public int a() {
        return activeUserSwitch;
    }

    public String b() {
        return channel;
    }

    public int c() {
        return status;
    }

    public int f() {
        return forceLoginSwitch;
    }

    public int o() {
        return giftExchangeSwitch;
    }

    public String r() {
        return version;
    }
}

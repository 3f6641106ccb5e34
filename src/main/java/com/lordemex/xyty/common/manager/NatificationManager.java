package com.lordemex.xyty.common.manager;

/** The in-app notices of the main screen: started with it, stopped when it closes. */
public class NatificationManager {

    private static final NatificationManager INSTANCE = new NatificationManager();

    private boolean started;

    public static NatificationManager g() {
        return INSTANCE;
    }

    public void k() {
        started = true;
    }

    public void l() {
        started = false;
    }
}

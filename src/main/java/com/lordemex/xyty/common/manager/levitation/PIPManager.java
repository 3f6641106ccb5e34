package com.lordemex.xyty.common.manager.levitation;

/** The picture-in-picture player of a live room; the main screen closes it when it closes. */
public class PIPManager {

    private static final PIPManager INSTANCE = new PIPManager();

    private boolean showing;

    public static PIPManager d() {
        return INSTANCE;
    }

    /** Closes the picture-in-picture player. */
    public void b() {
        showing = false;
    }
}

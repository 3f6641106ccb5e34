package com.lordemex.xyty.common.manager.levitation;

/**
 * The floating mini player of a live video: whether it shows, is open (playing) and has been released.
 * The video player is a stand-in here, so no window is ever shown.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private boolean showing;
    private boolean open;
    private boolean release;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isRelease() {
        return release;
    }

    /** Closes the mini player for good (the main screen closes). */
    public void release() {
        showing = false;
        open = false;
        release = true;
    }
}

package com.lordemex.xyty.baselib.data.event;

/** The state of the floating live-video window handed back to the screen that opened a page. */
public class FloatWindowEvent {
    private final boolean isOpen;
    private final boolean isRelease;

    public FloatWindowEvent(boolean isOpen, boolean isRelease) {
        this.isOpen = isOpen;
        this.isRelease = isRelease;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isRelease() {
        return isRelease;
    }
}

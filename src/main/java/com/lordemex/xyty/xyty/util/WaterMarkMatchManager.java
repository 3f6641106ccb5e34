package com.lordemex.xyty.xyty.util;

/** The watermarks of the match pages, loaded at start. */
public class WaterMarkMatchManager {

    public static final WaterMarkMatchManager a = new WaterMarkMatchManager();

    public void d() {
    }
}

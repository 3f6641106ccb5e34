package com.lordemex.xyty.cast.engine;

/** Casting a live stream to a TV (a device; nothing is cast here). The main screen ends casting when it closes. */
public class ProjectionManger {

    private static final ProjectionManger INSTANCE = new ProjectionManger();

    public static ProjectionManger b() {
        return INSTANCE;
    }

    /** Ends casting. */
    public void g() {
    }
}

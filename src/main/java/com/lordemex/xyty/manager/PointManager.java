package com.lordemex.xyty.manager;

/** The user's points: loaded at start and after login, refreshed when the main screen shows, dropped when it closes. */
public class PointManager {

    private static final PointManager INSTANCE = new PointManager();

    private boolean active;

    public static PointManager e() {
        return INSTANCE;
    }

    public void f() {
        active = true;
    }

    public void n() {
    }

    public void d() {
        active = false;
    }
}

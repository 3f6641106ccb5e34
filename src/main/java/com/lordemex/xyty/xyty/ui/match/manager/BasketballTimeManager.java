package com.lordemex.xyty.xyty.ui.match.manager;

/** The running clocks of basketball matches, started with the main screen. */
public class BasketballTimeManager {

    public static final BasketballTimeManager a = new BasketballTimeManager();

    public void j() {
    }
}

package com.lordemex.xyty.main.manager;

/** The plays a bet can be placed on. */
public class GsBtManager {
    public static final String PLAY_TYPE_HOME_AWAY = "1";
    public static final String PLAY_TYPE_WIN_DRAW_LOSE = "2";
    public static final String PLAY_TYPE_OVER_UNDER = "3";
}

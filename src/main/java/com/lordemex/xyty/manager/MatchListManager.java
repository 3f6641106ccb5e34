package com.lordemex.xyty.manager;

/** The match lists the score tab shows; the main screen has them loaded once it is up. */
public class MatchListManager {

    private static final MatchListManager INSTANCE = new MatchListManager();

    public static MatchListManager g() {
        return INSTANCE;
    }

    public void h() {
    }
}

package com.lordemex.xyty.baselib.data.event;

/** Posted on "KEY_MatchBGEvent1" when a match background (full-screen) state changes. */
public class MatchBGEvent1 {
}

package com.lordemex.xyty.launcher.entity;

import java.io.Serializable;

/** Which match's live room to open (posted on "KEY_START_LIVE_MATCH_DETAILACTIVITY"). */
public class MatchLiveParams implements Serializable {

    public String matchId;
    public int sportId;
}

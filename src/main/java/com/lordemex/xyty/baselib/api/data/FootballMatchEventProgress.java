package com.lordemex.xyty.baselib.api.data;

/** The trend chart of a soccer match. */
public class FootballMatchEventProgress {
}

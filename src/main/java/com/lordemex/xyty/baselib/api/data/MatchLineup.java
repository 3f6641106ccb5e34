package com.lordemex.xyty.baselib.api.data;

/** The lineups of a soccer match (lineup/new). */
public class MatchLineup {
}

package com.lordemex.xyty.baselib.api.data;

/** One season a player has recent matches in. */
public class MatchLibTeamSeason {
}

package com.lordemex.xyty.baselib.api.data;

/** The lineups of a match (matchLineup/getMatchLineup). */
public class MatchBasketBallLineup {
}

package com.lordemex.xyty.baselib.api.data;

/** One season line of a player's career statistics. */
public class BasketBallPlayerCareerStat {
}

package com.lordemex.xyty.baselib.api.data;

/** One recent match of a player. */
public class BasketBallPlayerMatch {
}

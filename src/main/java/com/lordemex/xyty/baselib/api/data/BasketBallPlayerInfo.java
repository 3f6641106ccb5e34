package com.lordemex.xyty.baselib.api.data;

/** A player's profile in the data bank (basketball and soccer). */
public class BasketBallPlayerInfo {
}

package com.lordemex.xyty.baselib.api.data;

/** A soccer player's ability values. */
public class FootballPlayerAbility {
}

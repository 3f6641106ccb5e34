package com.lordemex.xyty.baselib.api.data;

/** A league's information page. */
public class LeagueInfo {
}

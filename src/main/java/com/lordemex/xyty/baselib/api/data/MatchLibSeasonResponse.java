package com.lordemex.xyty.baselib.api.data;

/** The seasons of a league. */
public class MatchLibSeasonResponse {
}

package com.lordemex.xyty.xyty.data;

/** Tournaments of the match filter. */
public class MatchEventFilterResponse {
}

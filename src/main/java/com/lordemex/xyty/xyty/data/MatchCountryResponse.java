package com.lordemex.xyty.xyty.data;

/** Countries and leagues of the match filter. */
public class MatchCountryResponse {
}

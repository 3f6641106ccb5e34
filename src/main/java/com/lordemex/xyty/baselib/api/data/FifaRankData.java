package com.lordemex.xyty.baselib.api.data;

/** One row of a club or country world ranking. */
public class FifaRankData {
}

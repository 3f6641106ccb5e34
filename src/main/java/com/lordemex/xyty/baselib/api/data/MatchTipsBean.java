package com.lordemex.xyty.baselib.api.data;

/** One handicap tip of a match. */
public class MatchTipsBean {
}

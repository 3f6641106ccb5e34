package com.lordemex.xyty.baselib.api.data;

/** One half-time / full-time statistics row. */
public class MatchHalfFullInfoBean {
}

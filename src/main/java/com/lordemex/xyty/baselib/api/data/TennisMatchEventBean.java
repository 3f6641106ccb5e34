package com.lordemex.xyty.baselib.api.data;

/** One event of a tennis match. */
public class TennisMatchEventBean {
}

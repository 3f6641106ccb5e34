package com.lordemex.xyty.baselib.api.entity;

/** One odds trend point. */
public class Trend {
}

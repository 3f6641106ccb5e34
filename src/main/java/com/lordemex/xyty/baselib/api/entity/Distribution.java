package com.lordemex.xyty.baselib.api.entity;

/** One goal distribution row. */
public class Distribution {
}

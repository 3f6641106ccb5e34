package com.lordemex.xyty.baselib.api.entity;

/** One correct-score statistics cell. */
public class Bdan {
}

package com.lordemex.xyty.baselib.entity;

/** A tournament of the data bank. */
public class MatchLib {
}

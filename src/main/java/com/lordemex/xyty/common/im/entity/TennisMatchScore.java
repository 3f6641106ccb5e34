package com.lordemex.xyty.common.im.entity;

/** The live score of a tennis match. */
public class TennisMatchScore {
}

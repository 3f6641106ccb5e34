package com.lordemex.xyty.common.im.entity;

/** The statistics comparison of a tennis match. */
public class TennisStat {
}

package com.lordemex.xyty.baselib.api.entity;

/** The statistics of one tennis set. */
public class TennisMatchStatisticsBean {
}

package com.lordemex.xyty.common.im.entity;

/** The statistics comparison of a soccer match. */
public class FootballStatisticsSoccer {
}

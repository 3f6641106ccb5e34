package com.lordemex.xyty.baselib.api.data;

/** One stage of a soccer season's promotion chart. */
public class FootballPromotionChart {
}

package com.lordemex.xyty.baselib.api.data;

/** One stage of a basketball season's promotion chart. */
public class BasketballPromotionChart {
}

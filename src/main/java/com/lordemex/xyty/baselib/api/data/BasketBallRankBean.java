package com.lordemex.xyty.baselib.api.data;

/** A basketball league standing (web/index integralRank). */
public class BasketBallRankBean {
}

package com.lordemex.xyty.baselib.api.data;

/** A soccer league standing (web/index integralRank). */
public class FootBallRankBean {
}

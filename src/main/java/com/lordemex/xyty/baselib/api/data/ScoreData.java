package com.lordemex.xyty.baselib.api.data;

/** One row of a soccer league standing (integralRank, teamRank). */
public class ScoreData {
}

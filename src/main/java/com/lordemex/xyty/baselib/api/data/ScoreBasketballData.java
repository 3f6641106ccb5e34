package com.lordemex.xyty.baselib.api.data;

/** One row of a basketball team ranking. */
public class ScoreBasketballData {
}

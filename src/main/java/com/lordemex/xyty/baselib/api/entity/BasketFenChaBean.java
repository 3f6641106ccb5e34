package com.lordemex.xyty.baselib.api.entity;

/** One score-gap statistics row of a basketball match. */
public class BasketFenChaBean {
}

package com.lordemex.xyty.common.im.entity;

/** The live score and comparison of a basketball match. */
public class BasketballScore {
}

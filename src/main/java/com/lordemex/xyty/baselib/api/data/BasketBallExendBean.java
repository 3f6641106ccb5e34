package com.lordemex.xyty.baselib.api.data;

/** Extra information of a basketball season (season/extend). */
public class BasketBallExendBean {
}

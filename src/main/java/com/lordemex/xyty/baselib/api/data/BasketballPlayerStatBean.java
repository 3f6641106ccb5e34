package com.lordemex.xyty.baselib.api.data;

/** Player statistics of a basketball match. */
public class BasketballPlayerStatBean {
}

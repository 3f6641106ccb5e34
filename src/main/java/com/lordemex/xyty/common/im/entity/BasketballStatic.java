package com.lordemex.xyty.common.im.entity;

/** Team statistics of a basketball match. */
public class BasketballStatic {
}

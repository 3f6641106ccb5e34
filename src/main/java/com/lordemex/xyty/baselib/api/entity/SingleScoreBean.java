package com.lordemex.xyty.baselib.api.entity;

/** The score of one quarter of a basketball match. */
public class SingleScoreBean {
}

package com.lordemex.xyty.baselib.api.entity;

/** The odds companies the user follows. */
public class CusResDataBean {
}

package com.lordemex.xyty.baselib.api.entity;

/** One odds company of the user's company list. */
public class CusDataBean {
}

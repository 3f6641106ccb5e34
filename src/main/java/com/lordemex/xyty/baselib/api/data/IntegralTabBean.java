package com.lordemex.xyty.baselib.api.data;

/** One stage tab of a soccer season standing. */
public class IntegralTabBean {
}

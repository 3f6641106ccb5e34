package com.lordemex.xyty.user.data;

/** The withdrawal rules. */
public class WdInfoBean {
}

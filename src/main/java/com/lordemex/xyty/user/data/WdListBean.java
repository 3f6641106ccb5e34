package com.lordemex.xyty.user.data;

/** A page of withdrawals. */
public class WdListBean {
}

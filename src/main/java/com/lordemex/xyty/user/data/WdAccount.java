package com.lordemex.xyty.user.data;

/** A withdrawal account. */
public class WdAccount {
}

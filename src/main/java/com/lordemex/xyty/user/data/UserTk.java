package com.lordemex.xyty.user.data;

/** A login ticket. */
public class UserTk {
}

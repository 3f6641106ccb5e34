package com.lordemex.xyty.baselib.entity;

/**
 * Posted on "KEY_LogoutEvent" when the user has logged out.
 */
public class LogoutEvent {
}

package com.lordemex.xyty.base.user.bean;

/** Whether the user follows someone. */
public class AttentionResult {
}

package com.lordemex.xyty.baselib.api.data;

/** Answer to following or unfollowing a hot tournament. */
public class AttentionResultBean {
}

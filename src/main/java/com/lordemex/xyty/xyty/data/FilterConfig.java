package com.lordemex.xyty.xyty.data;

/** One filter option of the match list. */
public class FilterConfig {
}

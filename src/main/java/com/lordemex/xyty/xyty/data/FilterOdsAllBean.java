package com.lordemex.xyty.xyty.data;

/** The match list filter with odds. */
public class FilterOdsAllBean {
}

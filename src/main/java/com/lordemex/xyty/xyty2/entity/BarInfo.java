package com.lordemex.xyty.xyty2.entity;

/** One bar of a season survey chart. */
public class BarInfo {
}

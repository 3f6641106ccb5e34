package com.lordemex.xyty.baselib.entity;

/** A group of data-bank tournaments; isESport marks groups of the e-sports server. */
public class MatchLibGroup {
    public boolean isESport;
}

package com.lordemex.xyty.baselib.api.data;

/** The AI analysis of a match. */
public class PtMatchBean {
}

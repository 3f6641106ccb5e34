package com.lordemex.xyty.baselib.api.data;

/** The user's AI analysis record. */
public class PtRecord {
}

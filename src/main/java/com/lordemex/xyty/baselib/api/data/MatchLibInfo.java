package com.lordemex.xyty.baselib.api.data;

/** The survey information of a season in the data bank. */
public class MatchLibInfo {
}

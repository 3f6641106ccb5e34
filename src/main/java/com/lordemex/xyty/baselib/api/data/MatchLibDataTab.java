package com.lordemex.xyty.baselib.api.data;

/** One statistics type tab of the data bank. */
public class MatchLibDataTab {
}

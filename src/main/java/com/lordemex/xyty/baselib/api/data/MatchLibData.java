package com.lordemex.xyty.baselib.api.data;

/** One row of the data-bank statistics of a season. */
public class MatchLibData {
}

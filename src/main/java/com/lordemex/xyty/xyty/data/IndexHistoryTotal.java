package com.lordemex.xyty.xyty.data;

/** The summary of matches with the same odds. */
public class IndexHistoryTotal {
}

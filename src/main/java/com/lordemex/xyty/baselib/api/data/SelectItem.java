package com.lordemex.xyty.baselib.api.data;

/** One season option of the club ranking. */
public class SelectItem {
}

package com.lordemex.xyty.baselib.api.data;

/** One best-statistics entry shown under the hot scores. */
public class HotScoreBottomData {
}

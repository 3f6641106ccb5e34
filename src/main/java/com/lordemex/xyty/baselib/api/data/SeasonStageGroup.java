package com.lordemex.xyty.baselib.api.data;

/** One stage group of a basketball season ranking. */
public class SeasonStageGroup {
}

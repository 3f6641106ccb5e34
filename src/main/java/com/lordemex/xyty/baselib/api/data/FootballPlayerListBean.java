package com.lordemex.xyty.baselib.api.data;

/** The players of a team in one season. */
public class FootballPlayerListBean {
}

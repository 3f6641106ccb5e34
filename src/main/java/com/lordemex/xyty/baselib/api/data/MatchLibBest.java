package com.lordemex.xyty.baselib.api.data;

/** One row of a data-bank best statistics list. */
public class MatchLibBest {
}

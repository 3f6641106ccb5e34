package com.lordemex.xyty.baselib.api.data;

/** One line of a match's text live. */
public class MatchPhraseBean {
}

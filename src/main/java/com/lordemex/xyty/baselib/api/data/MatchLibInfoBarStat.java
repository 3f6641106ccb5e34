package com.lordemex.xyty.baselib.api.data;

/** The bar statistics of a season survey (V10/survey/stat). */
public class MatchLibInfoBarStat {
}

package com.pelrorex.baselib.api;

/** Remembers the statistics type of the last data-bank statistics page that had rows. */
public class MatchDataParamsUtils {
    private static volatile int statType;

    public static void recordStatType(int type) {
        statType = type;
    }
}

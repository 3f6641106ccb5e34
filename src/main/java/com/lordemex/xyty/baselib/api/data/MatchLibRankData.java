package com.lordemex.xyty.baselib.api.data;

/** Data-bank rankings of a soccer season; the requests parse into its nested rows. */
public class MatchLibRankData {

    /** Extra information of a season (season/extend). */
    public static class Extend {
    }

    /** One row of the FIFA ranking. */
    public static class FifaRank {
    }

    /** One row of the player value ranking. */
    public static class PlayerRank {
    }
}

package com.lordemex.xyty.baselib.api.data;

/** The best teams of a season survey (V10/survey/best). */
public class MatchLibInfoSeasonTeamStat {
}

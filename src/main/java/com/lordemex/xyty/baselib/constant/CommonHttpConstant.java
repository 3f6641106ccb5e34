package com.lordemex.xyty.baselib.constant;

import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;

/** Paths of the player, coach and referee cards, shared by several APIs (relative to the base address). */
public class CommonHttpConstant {
    public static final String footballPlayerInfoUrl = StringChartEncrypt.serverPrefix + "-score/v5/football/player/info";
    public static final String playerInfoDetailUrl = StringChartEncrypt.serverPrefix + "-score/v5/football/player/info/detail";
    public static final String basketballPlayerInfoDetailUrl = StringChartEncrypt.serverPrefix + "-score/v5/basketball/player/info/detail";
    public static final String footballJudgeInfoUrl = StringChartEncrypt.serverPrefix + "-score/v5/football/judge/info";
    public static final String coachInfoUrl = StringChartEncrypt.serverPrefix + "-score/v5/football/coach/info";
}

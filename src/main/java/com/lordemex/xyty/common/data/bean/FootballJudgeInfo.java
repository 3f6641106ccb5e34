package com.lordemex.xyty.common.data.bean;

/** A referee card within a match. */
public class FootballJudgeInfo {
}

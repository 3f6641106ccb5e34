package com.lordemex.xyty.common.data.bean;

/** A coach card within a match. */
public class FootballCoachInfo {
}

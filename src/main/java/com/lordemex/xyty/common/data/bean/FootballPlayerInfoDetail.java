package com.lordemex.xyty.common.data.bean;

/** A player's detail card within a match. */
public class FootballPlayerInfoDetail {
}

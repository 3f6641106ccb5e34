package com.lordemex.xyty.baselib.api.entity;

/** The league points table of the two teams of a match. */
public class LeaguePointGroup {
}

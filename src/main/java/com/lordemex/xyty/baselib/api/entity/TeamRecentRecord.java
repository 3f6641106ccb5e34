package com.lordemex.xyty.baselib.api.entity;

/** The recent records of the two teams of a match. */
public class TeamRecentRecord {
}

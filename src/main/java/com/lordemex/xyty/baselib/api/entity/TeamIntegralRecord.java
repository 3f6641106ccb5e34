package com.lordemex.xyty.baselib.api.entity;

/** The standing records of the two teams of a match. */
public class TeamIntegralRecord {
}

package com.lordemex.xyty.baselib.api.entity;

/** The goal distribution of the two teams of a match. */
public class GoalDistributeResult {
}

package com.lordemex.xyty.baselib.api.entity;

/** Goal counts and averages of the two teams of a match. */
public class BaseGoalInfo {
}

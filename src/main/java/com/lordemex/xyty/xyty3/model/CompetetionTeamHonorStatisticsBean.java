package com.lordemex.xyty.xyty3.model;

/**
 * How many times a team finished first, second and third.
 */
public class CompetetionTeamHonorStatisticsBean {
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}

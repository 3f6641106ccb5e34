package com.lordemex.xyty.baselib.api.data;

/** The information of a season survey. */
public class SoccerSurveyInfo {
}

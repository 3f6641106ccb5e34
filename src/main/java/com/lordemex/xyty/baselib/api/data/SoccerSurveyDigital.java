package com.lordemex.xyty.baselib.api.data;

/** The figures of a season survey. */
public class SoccerSurveyDigital {
}

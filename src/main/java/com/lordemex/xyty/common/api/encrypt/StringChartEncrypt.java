/*
 * Holds public string constants. Each comes from one call to IStringProcessorImpl.process, made
 * once when the class is first loaded. BaseHttpApi, for one, builds a request path by putting
 * API_PREFIX in front of another processed string. Only STATIC_RES_MARK is written out literally
 * here.
 */
package com.lordemex.xyty.common.api.encrypt;

import com.lordemex.xyty1.IStringProcessorImpl;

/**
 * The app's hidden path segments, keys and words; they stay hidden (see IStringProcessorImpl).
 */
public class StringChartEncrypt {

    /**
     * Because the values are computed at class load and are final, changing what process returns
     * changes every field together, and none of them can be switched at run time.
     */
    public static final String API_BASE = IStringProcessorImpl.process("", "");
    /**
     * BaseHttpApi joins this prefix with another processed path to form APP_GET_PAY_SWITH_INFO, so
     * a change here moves that request.
     */
    public static final String API_PREFIX = IStringProcessorImpl.process("", "");
    public static final String B1 = IStringProcessorImpl.process("", "");
    public static final String CLIENT_TYPE_SUFFIX = IStringProcessorImpl.process("", "");
    public static final String CONTINUE_RED_SUFFIX = IStringProcessorImpl.process("", "");
    public static final String DISCLAIMER_KEYWORD = IStringProcessorImpl.process("", "");
    public static final String EXTRA_KEY = IStringProcessorImpl.process("", "");
    public static final String HOST_NAME = IStringProcessorImpl.process("", "");
    public static final String INFO_SEGMENT = IStringProcessorImpl.process("", "");
    public static final String INVITE_SHARE_TITLE = IStringProcessorImpl.process("", "");
    public static final String LIST_SEGMENT = IStringProcessorImpl.process("", "");
    public static final String Q0 = IStringProcessorImpl.process("", "");
    public static final String SHARED_KEY = IStringProcessorImpl.process("", "");
    public static final String STATUS_SEGMENT = IStringProcessorImpl.process("", "");
    public static final String WITHDRAW_SEGMENT = IStringProcessorImpl.process("", "");
    public static final String WITHDRAW_TEXT = IStringProcessorImpl.process("", "");
    /**
     * This baseUrl is separate from BaseHttpApi.getBaseUrl(), which reads the RxHttp base address
     * instead.
     */
    public static final String baseUrl = IStringProcessorImpl.process("", "");
    public static final String bookSegment = IStringProcessorImpl.process("", "");
    public static final String companyOddSegment = IStringProcessorImpl.process("", "");
    public static final String e1 = IStringProcessorImpl.process("", "");
    public static final String esportServerPrefix = IStringProcessorImpl.process("", "");
    public static final String indexSegment = IStringProcessorImpl.process("", "");
    public static final String k1 = IStringProcessorImpl.process("", "");
    public static final String matchBookPath = IStringProcessorImpl.process("", "");
    public static final String matchIndexPath = IStringProcessorImpl.process("", "");
    public static final String matchIndexPathAlt = IStringProcessorImpl.process("", "");
    public static final String matchInfoPath = IStringProcessorImpl.process("", "");
    public static final String matchReadSegment = IStringProcessorImpl.process("", "");
    public static final String matchSegment = IStringProcessorImpl.process("", "");
    public static final String oddsBookSegment = IStringProcessorImpl.process("", "");
    public static final String openAiMatchPath = IStringProcessorImpl.process("", "");
    public static final String openAiSegment = IStringProcessorImpl.process("", "");
    public static final String rewardTitle = IStringProcessorImpl.process("", "");
    public static final String routeSegment = IStringProcessorImpl.process("", "");
    public static final String s1 = IStringProcessorImpl.process("", "");
    public static final String scorePrefix = IStringProcessorImpl.process("", "");
    public static final String scoreServicePrefix = IStringProcessorImpl.process("", "");
    public static final String serverPrefix = IStringProcessorImpl.process("", "");
    public static final String servicePrefix = IStringProcessorImpl.process("", "");
    public static final String u1 = IStringProcessorImpl.process("", "");
    public static final String v1 = IStringProcessorImpl.process("", "");
    public static final String v5MatchSuffix = IStringProcessorImpl.process("", "");
    public static final String v5ScoreSuffix = IStringProcessorImpl.process("", "");
    public static final String v9RouteSegment = IStringProcessorImpl.process("", "");
    /**
     * WITHDRAW_TEXT and withdrawText differ only in case; they are separate constants, so callers
     * must pick the one they mean.
     */
    public static final String withdrawText = IStringProcessorImpl.process("", "");

    /** Marks a static resource path, whose host the domain interceptor never switches. */
    public static final String STATIC_RES_MARK = "/static/";
}

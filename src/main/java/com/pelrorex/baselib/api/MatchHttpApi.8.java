package com.pelrorex.baselib.api;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;

/**
 * Holds the endpoint URLs for match, team, player and ranking data, plus static entry points that
 * each pass a callback and an ErrorInfo to an inherited handler. Everything here is static and
 * there is no instance state.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * All URL constants are built once, when this class is initialized, from scoreBaseUrl and
     * StringChartEncrypt.baseUrl as they stand at that moment. A later change to either base does
     * not reach the final fields below. Two prefix forms are in use: scoreBaseUrl followed by a
     * path, and StringChartEncrypt.baseUrl followed by "-score" and a path. Moving an endpoint
     * from one form to the other means rewriting its prefix, not just its path.
     */
    private static final String integralRankUrl2 = scoreBaseUrl + "/web/index/soccer/integralRank";

    private static final String basketballIntegralRank = scoreBaseUrl + "/web/index/basketball/integralRank";

    public static final String hostAndGuest = scoreBaseUrl + "/v4/team/hostAndGuest";
    /*
     * 近期战绩
     *
     * */


    public static final String recentRecords = scoreBaseUrl + "/v4/team/recentRecords";


    public static final String teamUpcomingUrl = scoreBaseUrl + "/v4/team/uncoming3";

    /**
     * soccerSeasonExtendAltUrl holds the same base and the same path, so the two strings are
     * equal. Editing one leaves the other unchanged, and requests built from them then diverge.
     */
    private static final String soccerSeasonExtendUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";


    /**
     * This uses the "-score" form with a v1 increment path, while matchPhraseUrl uses scoreBaseUrl
     * with v8. The two differ in base as well as in version, so one cannot be derived from the
     * other by changing the version number. "-score" is appended with no slash, so it extends the
     * last part of baseUrl. For example, a base ending in "/api" gives
     * "/api-score/v1/increment/queryMatchPhrase".
     */
    private static final String incrementMatchPhrase = StringChartEncrypt.baseUrl + "-score/v1/increment/queryMatchPhrase";


    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";

    public static final String matchLeagueRankUrl = scoreBaseUrl + "/v8/queryMatchLeagueRank";


    public static final String cornerKicksRate = scoreBaseUrl + "/v9/queryCornerKicksRate";

    /**
     * Public, like the other public constants here, so it may be read outside this class. A change
     * to its value reaches every request built from it there as well.
     */
    public static final String bestStatUrl = StringChartEncrypt.baseUrl + "-score/v10/match/bestStat";


    /**
     * This repeats matchLeagueRankUrl's path with "/basketball" added but is built on its own. A
     * version change in matchLeagueRankUrl does not carry over here.
     */
    public static final String basketballLeagueRank = scoreBaseUrl + "/v8/queryMatchLeagueRank/basketball";


    /**
     * Basketball endpoints are spread over several version prefixes (v6 here, v7 and v8 nearby)
     * and an unversioned path. Each has to be updated on its own when the server moves one.
     */
    private static final String basketballContrastUrl = scoreBaseUrl + "/v6/match/contrast/basketball";


    private static final String basketballPlayerStat = scoreBaseUrl + "/v7/queryBasketballPlayerStat";


    private static final String basketballScoreDiff = scoreBaseUrl + "/query/score/diff/basketball";


    /**
     * Holds a single %s placeholder and is meant to be filled with String.format. For example,
     * String.format(tipsFormat, "1024") ends in "/v1/tips/1024". Calling String.format with no
     * argument throws MissingFormatArgumentException. Any literal percent sign added to the path
     * would have to be written as %% for the same reason.
     */
    public static final String tipsFormat = scoreBaseUrl + "/v1/tips/%s";


    /**
     * This and matchIndexUrl2 differ in base (the "-score" form here, scoreBaseUrl there) and in
     * the path constant taken from StringChartEncrypt. Both put "/v5" in front of it. The path
     * constants are appended directly, so any separator after "/v5" has to come from them.
     */
    public final static String matchIndexUrl = StringChartEncrypt.baseUrl + "-score/v5" + StringChartEncrypt.matchIndexPath;


    public final static String matchIndexUrl2 = scoreBaseUrl + "/v5" + StringChartEncrypt.matchIndexPathAlt;


    /**
     * Built on the "-score" form with no version segment, unlike most of the endpoints around it.
     */
    public static final String queryUserBookUrl = StringChartEncrypt.baseUrl + "-score/query/user/book";

    private static final String soccerSeasonExtendAltUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";

    /**
     * Mirrors soccerSeasonExtendUrl with "basketball" in place of "soccer" on the same
     * scoreBaseUrl base. The two sports are kept as separate literals, so a path change for one
     * does not touch the other.
     */
    private static final String basketballSeasonExtendUrl = scoreBaseUrl + "/data/bank/basketball/season/extend";


    /**
     * The world rank paths differ per sport in more than the sport name. Soccer uses
     * "clubRank/select", basketball "countryRank", so they cannot be built from one template.
     */
    private static final String soccerClubRankSelectUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank/select";


    private static final String basketballCountryRankUrl = scoreBaseUrl + "/data/bank/basketball/worldRank/countryRank";


    /**
     * The path uses a capital "V10", unlike the lowercase "v10" in bestStatUrl. The path part of a
     * URL is case-sensitive, so the two spellings are distinct paths and neither can be normalised
     * to the other.
     */
    private static final String soccerSurveyInfoUrl = StringChartEncrypt.baseUrl + "-score/V10/survey/info";


    /**
     * Same capital "V10" as soccerSurveyInfoUrl. The two survey endpoints share everything but the
     * last segment.
     */
    private static final String soccerSurveyBestUrl = StringChartEncrypt.baseUrl + "-score/V10/survey/best";


    /**
     * Uses the "-score" form with a v2 path. The country-related data bank URLs below use
     * scoreBaseUrl, so this one changes with StringChartEncrypt.baseUrl rather than with
     * scoreBaseUrl.
     */
    private static final String countryLeft = StringChartEncrypt.baseUrl + "-score/v2/queryCountryLeft";

    /*
     * 赛事列表
     *
     */

    public static final String appMatchListPeriodUrl = StringChartEncrypt.baseUrl + "-score/v1/app/match/list/period";


    public static final String appMatchListExtendsUrl = StringChartEncrypt.baseUrl + "-score/v1/app/match/list/extends";


    /**
     * The app match list, hot tag and follow events URLs all share the "-score/v1/app/match" stem,
     * but each is a full literal. Changing the stem means editing every one of them.
     */
    public static final String appMatchHotTagUrl = StringChartEncrypt.baseUrl + "-score/v1/app/match/hotTag";


    public static final String appMatchFollowEventsUrl = StringChartEncrypt.baseUrl + "-score/v1/app/match/follow/events";


    /**
     * Sits under "v2/app" while the other app match endpoints are under "v1/app". The version is
     * per endpoint, not per group.
     */
    public static final String appLeagueListUrl = StringChartEncrypt.baseUrl + "-score/v2/app/getLeagueList";


    /**
     * Unlike the soccer data bank URLs above, which use scoreBaseUrl, this survey schedule path
     * hangs off the "-score" form. Moving the data bank to another host means touching both
     * groups.
     */
    private static final String soccerSurveySchedule = StringChartEncrypt.baseUrl + "-score/data/bank/soccer/survey/schedule";


    /**
     * Shares the "/data/bank/basketball" path with basketballSeasonExtendUrl but not its base:
     * this one uses the "-score" form, that one uses scoreBaseUrl.
     */
    public static final String basketballLineupPlayer = StringChartEncrypt.baseUrl + "-score/data/bank/basketball/team/lineup/player";

    /*
     * 赛事标签列表
     *
     */
    public static final String matchLabelListUrl = StringChartEncrypt.baseUrl + "-score/lable/matchLableList";

    /*
     * 篮球球员详情
     *
     */
    public static final String basketballPlayerDetailUrl = StringChartEncrypt.baseUrl + "-score/app/data/bank/basketball/player/detail";

    /*
     * 足球球员详情
     *
     */
    public static final String soccerPlayerDetailUrl = StringChartEncrypt.baseUrl + "-score/app/data/bank/soccer/player/detail";


    /*
     * 篮球球员最近比赛场次统计
     *
     */
    public static final String basketballPlayerRecentMatchTime = StringChartEncrypt.baseUrl + "-score/app/data/bank/basketball/player/recent/match/timeSelect";


    /*
     * 足球球员最近比赛场次统计
     *
     */
    public static final String soccerPlayerRecentMatchTime = StringChartEncrypt.baseUrl + "-score/app/data/bank/soccer/player/recent/match/timeSelect";


    /*
     * 篮球球员最近比赛
     *
     */
    public static final String basketballPlayerRecentMatchUrl = StringChartEncrypt.baseUrl + "-score/app/data/bank/basketball/player/recent/match";


    /*
     * 球员转会记录
     *
     */
    public static final String playerTransferUrl = StringChartEncrypt.baseUrl + "-score/app/data/bank/soccer/player/transfer";

    /*
     * 篮球 上下半场数据
     *
     */
    public static String basketballHalfFullStatUrl = scoreBaseUrl + "/match/basketball/analyze/halfFullStat";

    /*
     * openai 比赛建议
     *
     */
    public static String openAiMatchUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiMatchPath + "/%s";

    /*
     * openai 用户记录
     *
     */
    public static final String openAiUserRecordUrl = StringChartEncrypt.baseUrl + "-score/openai/matches/" + StringChartEncrypt.openAiMatchPath + "/user/record";


    /*
     * 关注赛事
     *
     */
    public static final String attentionTournament = StringChartEncrypt.baseUrl + "-score/app/index/attention/tournament";


    /*
     * 关注比赛
     *
     */
    public static final String attentionMatch = StringChartEncrypt.baseUrl + "-score/app/report/attention/match";


    /*
     * 预约赛事列表
     *
     */
    public static final String reportReserveMatchUrl = StringChartEncrypt.baseUrl + "-score/app/report/reserve/match";


    /*
     * 足球 数据排行 球队列表、球员列表、联赛List
     * */
    public static final String soccerBestType = StringChartEncrypt.baseUrl + "-score/data/bank/soccer/best/type/new";


    /*
     * 足球 榜单详情
     * */
    public static final String bestStatNewUrl = StringChartEncrypt.baseUrl + "-score/data/bank/soccer/best/stat/new";

    /*
     * 篮球 榜单详情
     * */
    public static final String basketballBestStatUrl = StringChartEncrypt.baseUrl + "-score/data/bank/basketball/best/stat";


    /**
     * Every public method from here down has the same shape: one call to its handler, with any
     * Throwable from it passed straight to the caller. That includes Errors such as
     * OutOfMemoryError as well as checked exceptions. Nothing is logged, wrapped or swallowed, and
     * the original stack trace is kept. New entry points that follow this shape fail the same way
     * as the rest.
     */
    public static void loadLiveData(LiveDataWrap live, ErrorInfo errorReply) {
        try {
            onLoadLiveDataError(live, errorReply);
        } catch (Throwable throwable) {
            // The outer throw never executes, because rethrow has already thrown. It only
            // satisfies the compiler's reachability check.
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchDetail(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchDetailError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSeasonStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerList(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPlayerListError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamForm(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamFormError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes a LifecycleCallback, not the ScopeCallback most entry points use. A caller holding
     * only a ScopeCallback cannot use this one or fetchOpenAiPicks.
     */
    public static void fetchLifecycleMatch(LifecycleCallback callback, ErrorInfo error) {
        try {
            onFetchLifecycleMatchError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRankTable(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchRankTableError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchScheduleList(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchScheduleListError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchOddsList(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchOddsListError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchTimeline(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchTimelineError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSquadInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSquadInfoError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamHistoryError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRecentForm(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchRecentFormError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchHeadToHead(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchHeadToHeadError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchTips(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchTipsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchStandings(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchStandingsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchScorers(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchScorersError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTransfers(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTransfersError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchInjuries(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchInjuriesError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLineups(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchLineupsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchStatistics(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchStatisticsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCorners(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCornersError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPredictions(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPredictionsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBookmakers(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchBookmakersError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCompetitions(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCompetitionsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCalendar(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCalendarError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchVideos(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchVideosError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerCareer(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPlayerCareerError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes an ApiCallback, as fetchHotTags does, not a ScopeCallback. The callback type decides
     * which entry points a caller can reach.
     */
    public static void fetchMatchSummary(ApiCallback callback, ErrorInfo error) {
        try {
            onFetchMatchSummaryError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchHistoryError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchClubProfile(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchClubProfileError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGoalStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchGoalStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchHalfFullStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchHalfFullStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchPeriod(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchPeriodError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchOpenAiPicks(LifecycleCallback callback, ErrorInfo error) {
        try {
            onFetchOpenAiPicksError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchUserFollows(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchUserFollowsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTournamentInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTournamentInfoError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAttendance(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchAttendanceError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRefereeStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchRefereeStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchWeather(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchWeatherError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLeagueTable(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchLeagueTableError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchHotTags(ApiCallback callback, ErrorInfo error) {
        try {
            onFetchHotTagsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchFollowEvents(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchFollowEventsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAttentionList(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchAttentionListError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchReserveList(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchReserveListError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchReport(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchReportError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonRound(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSeasonRoundError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCountryLeft(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCountryLeftError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBestType(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchBestTypeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSurveyBest(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSurveyBestError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLeagueCup(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchLeagueCupError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBestStat(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchBestStatError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamStreak(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamStreakError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSurveyInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSurveyInfoError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBasketballRank(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchBasketballRankError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchUserBook(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchUserBookError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSoccerSchedule(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSoccerScheduleError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBasketballBest(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchBasketballBestError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerRating(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPlayerRatingError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamNews(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamNewsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonExtend(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSeasonExtendError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRoundInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchRoundInfoError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchVenueInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchVenueInfoError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamSquad(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamSquadError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchOdds(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchOddsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTopScorers(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTopScorersError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerRanks(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPlayerRanksError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamFixtures(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamFixturesError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGroupTable(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchGroupTableError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchLive(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchLiveError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchKnockout(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchKnockoutError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonCalendar(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchSeasonCalendarError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchPlayerHistoryError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCupDraw(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCupDrawError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAssists(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchAssistsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCards(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCardsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGoalsTimeline(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchGoalsTimelineError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchFacts(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchMatchFactsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamMoves(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchTeamMovesError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchDerbyStats(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchDerbyStatsError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCornerRate(ScopeCallback callback, ErrorInfo error) {
        try {
            onFetchCornerRateError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable as it is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java does not check a cast to a type variable at run time, and at each call site T is
        // inferred as RuntimeException. So a checked exception leaves here as the same object and
        // needs no throws clause anywhere up the chain. This line always throws and the method
        // never returns. Its RuntimeException return type exists only so callers can write "throw
        // rethrow(...)" and the compiler treats the catch block as ending abruptly.
        throw (T) thrown;
    }
}

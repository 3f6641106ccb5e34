package com.pelrorex.baselib.api;

import capture.utils.SchedulersUtils;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.lordemex.xyty.baselib.api.data.FootBallRankBean;
import com.lordemex.xyty.baselib.api.data.FootballPlayerAbility;
import com.lordemex.xyty.baselib.api.data.FootballPlayerTransferRecord;
import com.lordemex.xyty.baselib.api.data.HotScoreBottomData;
import com.lordemex.xyty.baselib.api.data.MatchLibBest;
import com.lordemex.xyty.baselib.api.data.MatchTipsBean;
import com.lordemex.xyty.baselib.api.data.PtRecord;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyInfo;
import com.lordemex.xyty.baselib.api.data.TeamDataTracking;
import com.lordemex.xyty.baselib.api.data.TennisMatchEventBean;
import com.lordemex.xyty.baselib.api.entity.CusDataBean;
import com.lordemex.xyty.baselib.api.entity.CusResDataBean;
import com.lordemex.xyty.baselib.api.entity.GoalDistributeResult;
import com.lordemex.xyty.baselib.entity.MatchLibGroup;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.im.entity.TennisMatchScore;
import com.lordemex.xyty.xyty.data.FilterOdsAllBean;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.utils.Constants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Match and data-bank requests, plus static error handlers. Every request method returns the
 * Disposable of its chain, so the caller can dispose it if the result is no longer wanted.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * Every path built from StringChartEncrypt.Q0 is joined straight to "-score" with no
     * separator, so Q0 and that suffix form the first path segment together. Paths built from
     * scoreBaseUrl start their own segment with "/". All of these are relative: getBaseUrl() is
     * prefixed to them when each request is built.
     */
    public static final String matchBookUrl = StringChartEncrypt.Q0+"-score/v5/" + StringChartEncrypt.s1 + "/match-id/book-id";

    private static final String teamGoalDistributeUrl = StringChartEncrypt.Q0+"-score/v4/team/goalDistribute";

    private static final String allRecentRecordsUrl = StringChartEncrypt.Q0+"-score/v4/team/allRecentRecords";

    /**
     * Unlike the other URLs this field is not final, so any code can reassign it. Both branches of
     * getTeamDataTracking read its current value each time a request is built.
     */
    public static String continuousStaticsGroupUrl = StringChartEncrypt.Q0+"-score/app/teams/continuous/statics/group";

    private static final String integralRankUrl = scoreBaseUrl + "/web/index/soccer/integralRank";

    public static final String matchInfoUrl = scoreBaseUrl + "/v9/" + StringChartEncrypt.u1;

    private static final String tournamentMatchAllUrl = scoreBaseUrl + "/v9/tournamentMatch/getAll";

    private static final String filterUrl = StringChartEncrypt.Q0+"-score/v9/filter";

    /**刷新event*/
    private static final String matchEventProgressBarUrl = StringChartEncrypt.Q0+"-score/v9/queryMatchEventProgressBar";
    /**trendChart*/
    private static final String soccerTrendChartUrl = StringChartEncrypt.Q0+"-score/app/soccer/match/trendChart";

    private static final String soccerContrastUrl = scoreBaseUrl + "/v5/match/contrast/soccer";

    private static final String soccerEventsUrl = scoreBaseUrl + "/soccer/match/events";

    private static final String baseballScoreUrl = scoreBaseUrl + "/v5/match/baseball/score";

    private static final String contrastTennisUrl = scoreBaseUrl + "/v5/match/contrast/tennis";

    private static final String contrastTennisStatUrl = scoreBaseUrl + "/v5/match/contrast/tennis/stat";

    private static final String contrastTennisStatV6Url = scoreBaseUrl + "/v6/match/contrast/tennis/stat";

    private static final String tennisEventUrl = scoreBaseUrl + "/match/tennis/event";

    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";

    /**
     * %S is filled by String.format in getMatchTips. The placeholder must stay exactly once in the
     * string, or the format call fails or leaves it unfilled.
     */
    public static final String tipsListUrl = scoreBaseUrl + "/v1/tips/list/%S";

    public static final String correctScoreStatUrl = scoreBaseUrl + "/v9/queryCorrectScoreStat";

    public static final String bestStatUrl = StringChartEncrypt.Q0+"-score/v10/match/bestStat";

    public static final String matchOTrendUrl = scoreBaseUrl + "/v9/queryMatchOTrend";

    /**
     * No slash is inserted between "/v5" and StringChartEncrypt.v1, so any separator the path
     * needs has to come from v1 itself.
     */
    public static final String matchIndexUrl = StringChartEncrypt.Q0+"-score/v5" + StringChartEncrypt.v1;

    public static final String queryUserBookUrl = StringChartEncrypt.Q0+"-score/query/user/book";

    public static final String myBookUrl = StringChartEncrypt.Q0+"-score/query/my/book";

    public static final String filterSearchUrl = scoreBaseUrl + "/v2/" + StringChartEncrypt.s1 + "/filter/search";

    public static final String hotTournamentUrl = scoreBaseUrl + "/v10/followTournament/hot";

    public static final String esportTournamentDataListUrl = StringChartEncrypt.B1+"-esport-score/data/api/v1/game/tournament/data/list";

    public static final String followTournamentListUrl = scoreBaseUrl + "/v10/followTournament/list";

    public static final String recentTournamentListUrl = StringChartEncrypt.Q0+"-score/recentTournament/list";

    public static final String followTournamentSetUrl = StringChartEncrypt.Q0+"-score/v10/followTournament/set";

    private static final String v10BestStatUrl = scoreBaseUrl + "/v10/bestStat";

    private static final String leagueInfoUrl = scoreBaseUrl + "/v9/league/info";

    private static final String addFollowHotTournamentUrl = StringChartEncrypt.Q0+"-score/add/follow/hot/tournament";

    public static final String matchListExtendsUrl = StringChartEncrypt.Q0+"-score/v1/app/match/list/extends";

    public static final String setMatchPushUrl = StringChartEncrypt.Q0+"-score/v1/set/match/push";

    private static final String soccerSurveyInfoUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/survey/info";

    public static final String teamAddendumPlayerTransferUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/addendum/playerTransfer";

    public static final String teamSurveyPlayerTransferUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/survey/playerTransfer";

    public static final String teamSurveyDigitalUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/survey/digital";

    public static final String teamSurveyInfoUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/survey/info";

    public static final String teamTabSelectUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/tabSelect";

    public static final String teamScheduleDetailUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/schedule/detail";

    public static final String teamDataStatUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/team/data/stat";

    public static final String playerAbilityUrl = StringChartEncrypt.Q0+"-score/app/data/bank/soccer/player/ability";

    public static final String playerTransferUrl = StringChartEncrypt.Q0+"-score/app/data/bank/soccer/player/transfer";

    public static final String openAiUserRecordUrl = StringChartEncrypt.Q0+"-score/openai/matches/" + StringChartEncrypt.k1
            + "/user/record";

    public static final String bestStatNewUrl = StringChartEncrypt.Q0+"-score/data/bank/soccer/best/stat/new";

    public static final String basketballBestStatUrl = StringChartEncrypt.Q0+"-score/data/bank/basketball/best/stat";

    private Gson gson = new Gson();

    /**
     * The callback is typed for a Map, but this chain works on String.class. parseNumberedLists
     * therefore receives the String-typed result and has to produce the map of lists itself.
     */
    public Disposable getMatchEvents(int matchId, ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + tennisEventUrl))
                .a("matchId", matchId)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> parseNumberedLists(callback, data), callback::onFailed);
    }

    /**
     * matchesId is read only when isFollow is true; otherwise it is ignored and may be null. The
     * two branches also hand their result to different relay methods, so followed and unfiltered
     * data are processed separately.
     */
    public Disposable getTeamDataTracking(boolean isFollow, List<Integer> matchesId, ScopeCallback<TeamDataTracking> callback) {
        if(!isFollow) {
            return getApi(RxHttp.w(getBaseUrl() + continuousStaticsGroupUrl))
                    .q(TeamDataTracking.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(data -> relayDataTracking(callback, data), callback::onFailed);
        }else{
            // Only this branch adds favoriteMatchIds together with all set to false. The
            // unfollowed branch sends neither key.
            return getApi(RxHttp.w(getBaseUrl() + continuousStaticsGroupUrl))
                    .a("favoriteMatchIds", matchesId)
                    .a("all", false)
                    .q(TeamDataTracking.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(data -> relayFollowedDataTracking(callback, data), callback::onFailed);
        }
    }

    public Disposable getTennisMatchScore(int matchId, ScopeCallback<TennisMatchScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + contrastTennisUrl))
                .a("matchId", matchId)
                .q(TennisMatchScore.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> notifyTennisScore(callback, data), callback::onFailed);
    }

    public Disposable getPlayerTransferRecord(String playerId, ScopeCallback<FootballPlayerTransferRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + playerTransferUrl))
                .a("playerId", playerId)
                .q(FootballPlayerTransferRecord.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 盘路提示
     * @param matchId 比赛id
     */
    public <T> Disposable getMatchTips(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // With %S, String.format upper-cases the formatted value. For an int matchId the digits
        // are unchanged: 4512 gives ".../v1/tips/list/4512".
        return getApi(RxHttp.u(getBaseUrl() + String.format(tipsListUrl,matchId)))
                .r(MatchTipsBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> broadcastList(callback, data), callback::onFailed);
    }

    /**
     * 获取足球球员能力值
     * @param playerId
     */
    public Disposable getPlayerAbility(String playerId, ScopeCallback<FootballPlayerAbility> callback) {
        return getApi(RxHttp.u(getBaseUrl() + playerAbilityUrl))
                .a("playerId", playerId)
                .q(FootballPlayerAbility.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 按运动类型获取赛事资料库分组
     */
    public Disposable getMatchLibGroups(int sportId, String type,ScopeCallback<List<MatchLibGroup>> callback) {
        // The groups pass through markEsportGroups before callback.onSuccess sees them, so the
        // callback never receives the unmarked list.
        return getApi(RxHttp.u(getBaseUrl() + esportTournamentDataListUrl ))
                .a("sportId", sportId)
                .a("type", type)
                .r(MatchLibGroup.class)
                .I(list -> markEsportGroups(list))
                .d(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, callback::onFailed);
    }

    /**
     * 获取积分排名数据
     * @param leagueId
     */
    public Disposable getFootballRank(String leagueId, ScopeCallback<FootBallRankBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + integralRankUrl ))
                .a("leagueId", leagueId)
                .q(FootBallRankBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data->relayFootballRank(callback, data), callback::onFailed);
    }

    /**
     * 获取足球调查信息
     * @param id
     */
    public Disposable getSoccerSurveyInfo(String id, ScopeCallback<SoccerSurveyInfo> callback) {
        // The id argument goes out under the key seasonId. Callers must pass a season id here, not
        // a team or league id.
        return getApi(RxHttp.u(getBaseUrl() + soccerSurveyInfoUrl))
                .a("seasonId",id)
                .q(SoccerSurveyInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> relaySurveyInfo(callback, data), callback::onFailed);
    }

    /**
     * 赛况盘口报表-最佳盘路
     * @param seasonId
     * @param statType
     * @param type
     */
    public Disposable getMatchLibBest(String seasonId, int statType, int type,int hostGuestType, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + bestStatNewUrl))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .a("hostGuestType",hostGuestType)
                .r(MatchLibBest.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> relayBestList(callback, data), callback::onFailed);
    }


    public Disposable getMyBook(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + myBookUrl))
                .q(CusResDataBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 赛况-进球分布
     * @param map
     */
    public Disposable getGoalDistribute(Map<String,String> map, ScopeCallback<GoalDistributeResult> callback) {
        // This method adds no parameters of its own. Every key is decided by the caller through
        // map, and an empty map sends none.
        return getApi(RxHttp.u(getBaseUrl() + teamGoalDistributeUrl))
                .c(map)
                .q(GoalDistributeResult.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> relayGoalDistribution(callback, data), callback::onFailed);

    }


    public Disposable getUserBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + queryUserBookUrl))
                .r(CusDataBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    public Disposable getHotScoreBottomData(Map<String, String> map, ScopeCallback<List<HotScoreBottomData>> callback) {
        // As in getGoalDistribute, all parameters come from map. The result is a list passed
        // through relayHotScoreBottomList.
        return getApi(RxHttp.u(getBaseUrl() + bestStatUrl))
                .c(map)
                .r(HotScoreBottomData.class)
                .d(RxLife.e(callback.getOwner()))
            .b(data -> relayHotScoreBottomList(callback, data), callback::onFailed);
    }

    /**
     * 筛选(带赔率)
     * @param matchDate 比赛时间
     * @param ordinaryType 比赛状态，为 0 时不限状态
     * @param flag 标记
     */
    public Disposable getFilterOdds(String matchDate, int ordinaryType, int flag, ScopeCallback<FilterOdsAllBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + filterSearchUrl))
                .a("status", ordinaryType == 0 ? "" : String.valueOf(ordinaryType))
                .a("date", matchDate)
                .a("bookId", String.valueOf(Constants.ScoreSetConstant.a.d()))
                .q(FilterOdsAllBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 热门赛事
     */
    public Disposable getHotTournaments(ScopeCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + hotTournamentUrl))
                .r(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    public Disposable getPtRecord(Map<String, String> map, ScopeCallback<PtRecord> callback) {
        // This is the only request in the class that never reads callback.getOwner(). It names its
        // schedulers explicitly through SchedulersUtils and AndroidSchedulers and ends in b0
        // rather than b. Results and failures go directly to callback.onSuccess and
        // callback.onFailed.
        return getApi(RxHttp.u(getBaseUrl() + openAiUserRecordUrl))
                .c(map)
                .q(PtRecord.class)
                .e0(SchedulersUtils.a())
                .N(AndroidSchedulers.a())
                .b0(callback::onSuccess, callback::onFailed);
    }

    /**
     * 获取比赛指数，原始响应由 decoder 转换
     * @param matchId
     */
    public Disposable getMatchIndex(String matchId, String userId, Function<String, Map<String, List<MatchIndex>>> decoder,
                                           ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // The response is taken as a String and run through the caller's decoder before deliverMap
        // is reached. The callback only ever sees what the decoder returns, never the raw text.
        return getApi(RxHttp.u(getBaseUrl() + matchIndexUrl))
                .a("matchId", matchId)
                .a("userId", userId)
                .q(String.class)
                .I(decoder)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> deliverMap(callback, data), callback::onFailed);
    }

    /**
     * 欧指走势
     * @param map
     */
    public Disposable getMatchOTrend(Map<String, String> map, ScopeCallback<String> callback) {
        // The result stays a String and is handed to relayString, with no parsing in this method.
        return getApi(RxHttp.u(getBaseUrl() + matchOTrendUrl))
                .c(map)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> relayString(callback, data), callback::onFailed);
    }

    /**
     * Every handleXxxError method follows this pattern. Whatever the matching reportXxxError
     * throws, checked or not, is passed to rethrowUnchecked, and if that call returns, its result
     * is thrown. None of these methods declares a checked exception, so rethrowUnchecked must
     * yield an unchecked type, and a failure inside the report step never ends in a normal return.
     */
    public static void handleMatchError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportMatchError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTeamError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTeamError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRankError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRankError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleScoreError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportScoreError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleEventError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportEventError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleStatError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportStatError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleFilterError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportFilterError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTrendError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTrendError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleOddsError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportOddsError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This is the only handler that takes an ApiCallback instead of a ScopeCallback. Its argument
     * type has to stay in step with reportTipsError.
     */
    public static void handleTipsError(ApiCallback callback, ErrorInfo error) {
        try {
            reportTipsError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTrackingError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTrackingError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRecordError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRecordError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleSurveyError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportSurveyError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleBookError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportBookError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTransferError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTransferError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleAbilityError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportAbilityError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleDistributionError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportDistributionError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleStatusError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportStatusError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleGroupError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportGroupError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleBestError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportBestError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleSeasonError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportSeasonError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handlePushError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportPushError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleLeagueError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportLeagueError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTournamentError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTournamentError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleInfoError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportInfoError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleDetailError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportDetailError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRecentError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRecentError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleMatchListError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportMatchListError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleFollowError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportFollowError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleHotError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportHotError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRankingError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRankingError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleSubscribeError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportSubscribeError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleAnalysisError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportAnalysisError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleSearchError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportSearchError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleDataError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportDataError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleNewsError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportNewsError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRecordListError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRecordListError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handlePlayerError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportPlayerError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleVideoError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportVideoError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTrendListError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTrendListError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleTableError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportTableError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void handleRelayError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportRelayError(callback, error);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}

package com.pelrorex.baselib.api;

import capture.utils.SchedulersUtils;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.lordemex.xyty.baselib.api.data.BasketballPlayerStatBean;
import com.lordemex.xyty.baselib.api.data.BasketballPromotionChart;
import com.lordemex.xyty.baselib.api.data.FootballMatchEventProgress;
import com.lordemex.xyty.baselib.api.data.MatchHalfFullInfoBean;
import com.lordemex.xyty.baselib.api.data.MatchLibBest;
import com.lordemex.xyty.baselib.api.data.MatchLibData;
import com.lordemex.xyty.baselib.api.data.MatchLibDataTab;
import com.lordemex.xyty.baselib.api.data.MatchLibInfo;
import com.lordemex.xyty.baselib.api.data.MatchLibInfoBarStat;
import com.lordemex.xyty.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.lordemex.xyty.baselib.api.data.MatchPlanBean;
import com.lordemex.xyty.baselib.api.data.ScoreBasketballData;
import com.lordemex.xyty.baselib.api.data.SeasonStageGroup;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyDigital;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyInfo;
import com.lordemex.xyty.baselib.api.data.TeamArchive;
import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.baselib.api.entity.SingleScoreBean;
import com.lordemex.xyty.baselib.constant.CommonHttpConstant;
import com.lordemex.xyty.baselib.data.live.data.entity.LiveSearch;
import com.lordemex.xyty.baselib.data.live.data.entity.MatchInfo;
import com.lordemex.xyty.baselib.entity.MatchLibGroup;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.data.bean.FootballCoachInfo;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfoDetail;
import com.lordemex.xyty.common.im.entity.BasketballScore;
import com.lordemex.xyty.common.im.entity.BasketballStatic;
import com.lordemex.xyty.common.im.entity.EventPhraseBean;
import com.lordemex.xyty.common.im.entity.FootballStatisticsSoccer;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.vm.LiveSearchNewsHandler;
import com.lordemex.xyty.xyty.data.CompanyMatchOdd;
import com.lordemex.xyty.xyty.data.FilterConfig;
import com.lordemex.xyty.xyty.data.MatchCountryResponse;
import com.lordemex.xyty.xyty.data.MatchEventFilterResponse;
import com.lordemex.xyty.xyty.data.QueryOdsBookBeen;
import com.lordemex.xyty.xyty2.entity.BarInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Match, league and data-bank requests. Each request pairs one endpoint with one callback. Most
 * methods tie the request to callback.getOwner() through RxLife and return the Disposable so the
 * caller can also cancel it.
 */
public class MatchHttpApi extends BaseHttpApi {
    /**
     * Unlike the scoreBaseUrl constants, these paths start from
     * StringChartEncrypt.scoreServicePrefix plus "-score/...". Every request still puts
     * getBaseUrl() in front, so both kinds are relative to the same base.
     */
    public static final String matchBookUrl = StringChartEncrypt.scoreServicePrefix + "-score/v5/" + StringChartEncrypt.companyOddSegment + "/match-id/book-id";
    private static final String allRecentRecordsUrl = StringChartEncrypt.scoreServicePrefix + "-score/v4/team/allRecentRecords";
    private static final String soccerSeasonExtendUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";
    public static final String oddsBookListUrl = scoreBaseUrl + "/v9/" + StringChartEncrypt.oddsBookSegment;
    private static final String tournamentMatchAllUrl = scoreBaseUrl + "/v9/tournamentMatch/getAll";

    private static final String filterUrl = StringChartEncrypt.scoreServicePrefix + "-score/v9/filter";
    private static final String soccerTrendChartUrl = StringChartEncrypt.scoreServicePrefix + "-score/app/soccer/match/trendChart";
    private static final String soccerContrastUrl = scoreBaseUrl + "/v5/match/contrast/soccer";
    //足球事件
    private static final String soccerEventsUrl = scoreBaseUrl + "/soccer/match/events";
    //球队统计
    private static final String basketballTeamStatUrl = scoreBaseUrl + "/v7/queryBasketballTeamStat";
    //球员球队统计详情
    private static final String playerStatDetailUrl = scoreBaseUrl + "/v9/info/match/player/stat/detail";
    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";
    private static final String basketballContrastUrl = scoreBaseUrl + "/v6/match/contrast/basketball";
    private static final String basketballPlayerStat = scoreBaseUrl + "/v7/queryBasketballPlayerStat";
    public static final String teamUpcomingUrl = scoreBaseUrl + "/v4/team/uncoming3";
    public static final String quarterStatUrl = StringChartEncrypt.scoreServicePrefix + "-score/v10/match/quarterStat";
    public static final String basketballRecentRecordsUrl = scoreBaseUrl + "/v4/team/recentRecords/basketball";
    public static final String resetUserBookUrl = StringChartEncrypt.scoreServicePrefix + "-score/reset/user/book";
    public static final String followTournamentAllUrl = scoreBaseUrl + "/v10/followTournament/all";
    private static final String soccerDataStatUrl = scoreBaseUrl + "/data/bank/soccer/data/stat";
    private static final String soccerDataTypeUrl = scoreBaseUrl + "/data/bank/soccer/data/type";
    private static final String soccerSurveyInfoUrl = StringChartEncrypt.scoreServicePrefix + "-score/V10/survey/info";
    private static final String soccerSurveyStatUrl = StringChartEncrypt.scoreServicePrefix + "-score/V10/survey/stat";
    private static final String soccerSurveyBestUrl = StringChartEncrypt.scoreServicePrefix + "-score/V10/survey/best";
    private static final String countryLeft = StringChartEncrypt.scoreServicePrefix + "-score/v2/queryCountryLeft";
    private static final String gapStatUrl = StringChartEncrypt.scoreServicePrefix + "-score/v10/match/gapStat";
    public static final String appMatchListPeriodUrl = StringChartEncrypt.scoreServicePrefix + "-score/v1/app/match/list/period";
    private static final String soccerSurveyDigitalUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/soccer/survey/digital";
    private static final String basketballSurveyScheduleUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/survey/schedule";
    private static final String basketballSurveyDigitalUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/survey/digital";
    private static final String basketballSurveyInfoUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/survey/info";
    public static final String appointmentAddUrl = StringChartEncrypt.scoreServicePrefix + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = StringChartEncrypt.scoreServicePrefix + "-score/anonymous/v1/app/appointment/cancel";
    public static final String matchLabelListUrl = StringChartEncrypt.scoreServicePrefix + "-score/lable/matchLableList";
    /**
     * This field is not final, so assigning it changes the path used by every later
     * getHalfFullAnalysis call.
     */
    public static String halfFullAnalysisUrl = scoreBaseUrl + "/match/soccer/analyze/halfFull";

    /**
     * The %s is filled with the match id in getMatchAiRead. For example, match id "123" gives
     * ".../123/read". Keep exactly one %s here, or String.format there will fail or leave the id
     * out.
     */
    public static String matchAiReadUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.matchReadSegment + "/%s/read";
    public static final String matchesByIdsUrl = StringChartEncrypt.scoreServicePrefix + "-score/v10/queryMatchByIds";
    public static final String basketballBestTypeUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/best/type";
    public static final String basketballBestStatUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/best/stat";
    public static final String basketballRankSeasonStageUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/rank/seasonStage";
    public static final String basketballTeamRankUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/team/rank";
    public static final String basketballPromotionChartUrl = StringChartEncrypt.scoreServicePrefix + "-score/data/bank/basketball/rank/promotionChart";

    /**
     * Unlike the other methods, this one returns the Observable without subscribing or binding a
     * lifecycle. Nothing is sent until the caller subscribes, and the caller owns the Disposable.
     * The parsed list is turned into a map by indexMatchInfoById.
     */
    public Observable<Map<String, MatchInfo>> queryMatchesByIds(String eMatchIds, String matchIds) {
        return getApi(RxHttp.u(getBaseUrl() + matchesByIdsUrl))
                .a("eMatchIds", eMatchIds)
                .a("matchIds", matchIds)
                .r(MatchInfo.class)
                .I(list -> indexMatchInfoById(list));
    }

    /**
     * The shared params map goes in as-is, so the caller decides which query keys are sent.
     */
    public Disposable getQuarterStats(
            Map<String, String> params,
            ScopeCallback<List<SingleScoreBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + quarterStatUrl))
                .c(params)
                .r(SingleScoreBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayQuarterStats(callback, list), new ScopeErrorForwarderSeventeen(callback));
    }

    /**
     * The q parser yields one object here, where r yields a list. Switching the two breaks the
     * callback's generic type.
     */
    public Disposable getSoccerStatistics(
            int matchId,
            ScopeCallback<FootballStatisticsSoccer> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerContrastUrl))
                .a("matchId", matchId)
                .q(FootballStatisticsSoccer.class)
                .d(RxLife.e(callback.getOwner()))
                .b(soccer -> relaySoccerStatistics(callback, soccer), new ScopeErrorRelay(callback));
    }

    public Disposable getTeamArchives(
            int type,
            ScopeCallback<List<TeamArchive>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballBestTypeUrl))
                .a("type", type)
                .r(TeamArchive.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayTeamArchives(callback, list), new ScopeErrorForwarderTwelve(callback));
    }

    public Disposable getSoccerSurveyDigital(
            String seasonId,
            ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyDigitalUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .d(RxLife.e(callback.getOwner()))
                .b(digital -> relaySurveyDigital(callback, digital), new ScopeErrorBridge(callback));
    }

    public Disposable getBasketballPromotionChart(
            String groupId,
            String seasonId,
            ScopeCallback<List<BasketballPromotionChart>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballPromotionChartUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(BasketballPromotionChart.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayPromotionCharts(callback, list), new ScopeErrorForwarderTwentyFive(callback));
    }

    /**
     * statType is added after the params map, so it is always sent, in string form.
     */
    public Disposable getMatchLibData(
            Map<String, String> params,
            int statType,
            ScopeCallback<List<MatchLibData>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerDataStatUrl))
                .c(params)
                .a("statType", statType + "")
                .r(MatchLibData.class)
                .I(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(@NonNull List<MatchLibData> soccerDataLibs) {
                        // The stat type is recorded only when the server returns at least one row.
                        // A null or empty answer leaves the last recorded type as it was.
                        if (soccerDataLibs != null && !soccerDataLibs.isEmpty()) {
                            MatchDataParamsUtils.recordStatType(statType);
                        }
                        // The callback gets DefaultV.orEmpty's result rather than the raw list.
                        return DefaultV.orEmpty(soccerDataLibs);
                    }
                })
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderMatchData(callback));
    }

    public Disposable getSeasonStageGroups(
            String seasonId,
            ScopeCallback<List<SeasonStageGroup>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballRankSeasonStageUrl))
                .a("seasonId", seasonId)
                .r(SeasonStageGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relaySeasonStageGroups(callback, list), new ScopeErrorCallbackBridge(callback));
    }

    public Disposable getMatchLibDataTabs(
            int sportType,
            ScopeCallback<List<MatchLibDataTab>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerDataTypeUrl))
                .a("sportType", sportType)
                .r(MatchLibDataTab.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderFifteen(callback));
    }

    public Disposable getBasketballScore(
            int matchId,
            ScopeCallback<BasketballScore> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballContrastUrl))
                .a("matchId", matchId)
                .q(BasketballScore.class)
                .d(RxLife.e(callback.getOwner()))
                .b(score -> relayBasketballScore(callback, score), new BasketballScoreErrorRelay(callback));
    }

    public Disposable getEventPhrases(
            int matchId,
            ScopeCallback<List<EventPhraseBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerEventsUrl))
                .a("matchId", matchId)
                .r(EventPhraseBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayEventPhrases(callback, list), new ScopeErrorForwarderThree(callback));
    }

    public Disposable getBasketballPlayerStat(
            int matchId,
            ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballPlayerStat))
                .a("matchId", matchId)
                .q(BasketballPlayerStatBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(bean -> relayPlayerStat(callback, bean), new ScopeErrorSignaler(callback));
    }

    /**
     * This takes a HashMap, not a Map, so callers must pass that concrete type.
     */
    public Disposable getMatchCountries(HashMap<String, String> params, ScopeCallback<MatchCountryResponse> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + countryLeft))
                .c(params)
                .q(MatchCountryResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(response -> relayCountryResponse(callback, response), new ScopeErrorResponder(callback));
    }

    /**
     * All three filters are always sent. There is no default for type or statType.
     */
    public Disposable getBasketballBestStats(
            String seasonId,
            int statType,
            int type,
            ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballBestStatUrl))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .r(MatchLibBest.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayBestStats(callback, list), new ScopeErrorForwarderSixteen(callback));
    }

    public Disposable getFilterConfigs(
            int type,
            ScopeCallback<List<FilterConfig>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + filterUrl))
                .a("type", type)
                .r(FilterConfig.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayFilterConfigs(callback, list), new ScopeErrorPublisher(callback));
    }

    /**
     * The basketball endpoint is parsed into the soccer SoccerSurveyDigital class. Both
     * survey-digital endpoints must keep a compatible shape.
     */
    public Disposable getBasketballSurveyDigital(
            String seasonId,
            ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyDigitalUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .d(RxLife.e(callback.getOwner()))
                .b(digital -> relayBasketballSurveyDigital(callback, digital), new BasketballSurveyDigitalErrorRelay(callback));
    }

    public Disposable getMatchEventFilters(
            HashMap<String, String> params,
            ScopeCallback<MatchEventFilterResponse> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + tournamentMatchAllUrl))
                .c(params)
                .q(MatchEventFilterResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(response -> relayEventFilter(callback, response), new ScopeErrorForwarderTen(callback));
    }

    /**
     * This also reuses the soccer class, SoccerSurveyInfo, for the basketball endpoint.
     */
    public Disposable getBasketballSurveyInfo(
            String seasonId,
            ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyInfoUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(info -> relayBasketballSurveyInfo(callback, info), new ScopeErrorFunnel(callback));
    }

    public Disposable getMatchEventProgress(
            int matchId,
            ScopeCallback<FootballMatchEventProgress> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerTrendChartUrl))
                .a("matchId", matchId)
                .q(FootballMatchEventProgress.class)
                .d(RxLife.e(callback.getOwner()))
                .b(progress -> relayMatchProgress(callback, progress), new ScopeErrorForwarderFourteen(callback));
    }

    /**
     * The list passes through markAppointedMatches before it reaches the callback.
     */
    public Disposable getBasketballSchedule(
            String seasonId,
            ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyScheduleUrl))
                .a("seasonId", seasonId)
                .r(MatchPlanBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> markAppointedMatches(callback, list), new ScheduleErrorRelay(callback));
    }

    /**
     * The path comes from the mutable halfFullAnalysisUrl and is read at call time.
     */
    public Disposable getHalfFullAnalysis(
            Map<String, String> params,
            ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + halfFullAnalysisUrl))
                .c(params)
                .r(MatchHalfFullInfoBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> relayHalfFullInfo(callback, list), new HalfFullErrorDispatcher(callback));
    }

    public Disposable getBasketballScoreData(
            String groupId,
            String seasonId,
            int type,
            ScopeCallback<List<ScoreBasketballData>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballTeamRankUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreBasketballData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> deliverList(callback, list), new ScopeErrorWrapper(callback));
    }

    /**
     * This returns nothing and binds no lifecycle. The request cannot be cancelled by the caller
     * and keeps running after the screen that started it is gone.
     */
    public void getWorldCupBeans(
            int type,
            ApiCallback<List<WorldCupBean>> callback) {
        getApi(
                RxHttp.u(getBaseUrl() + matchLabelListUrl))
                .a("type", type)
                .r(WorldCupBean.class)
                .b0(list -> relayApiList(callback, list), new ApiErrorHandler(callback));
    }

    /**
     * The id is put into the path with String.format, not sent as a query parameter. Any
     * characters in it become part of the URL path.
     */
    public <T> Disposable getMatchAiRead(String matchId, ScopeCallback<String> callback) {
        return getApi(RxHttp.v(getBaseUrl() + String.format(matchAiReadUrl, matchId)))
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(value -> notifyString(callback, value), new ScopeErrorNotifier(callback));
    }

    /**
     * matchId is final but only read directly in the builder, so dropping final changes nothing
     * here.
     */
    public Disposable getBasketballStatic(final int matchId, ScopeCallback<BasketballStatic> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballTeamStatUrl))
                .a("matchId", matchId)
                .q(BasketballStatic.class)
                .d(RxLife.e(callback.getOwner()))
                .b(basketballStatic -> deliverBasketballStatic(callback, basketballStatic), new ScopeErrorAlert(callback));
    }

    /**
     * continent and sportId are both sent as they are, including null.
     */
    public Disposable getMatchLibGroups(
            String continent,
            String sportId,
            ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + followTournamentAllUrl))
                .a("continent", continent)
                .a("sportId", sportId)
                .r(MatchLibGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorMessenger(callback));
    }

    /**
     * The user id always comes from getUid(), never from the caller. This one binds through
     * RxLife.d and a LifecycleCallback instead of the ScopeCallback variant.
     */
    public Disposable addAppointment(
            String matchId,
            LifecycleCallback<String> callback) {
        return getApi(
                RxHttp.w(getBaseUrl() + appointmentAddUrl))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new LifecycleErrorForwarder(callback));
    }

    /**
     * aggr is sent as a boolean query value. The body is read with the n parser, not q, and
     * delivered as a String.
     */
    public Disposable getPlayerStatDetail(int matchId, String teamId, boolean aggr, ScopeCallback<String> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + playerStatDetailUrl))
                .a("matchId", matchId)
                .a("teamId", teamId)
                .a("aggr", aggr)
                .n(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(s -> deliverString(callback, s), new ScopeErrorHandlerPlayerStat(callback));
    }

    /**
     * The result goes straight to the callback with no null handling.
     */
    public Disposable getMatchLibInfo(String seasonId, ScopeCallback<MatchLibInfo> callback) {
        return
                getApi(
                        RxHttp.u(getBaseUrl() + soccerSurveyInfoUrl))
                        .a("seasonId", seasonId)
                        .q(MatchLibInfo.class)
                        .d(RxLife.e(callback.getOwner()))
                        .b(result -> callback.onSuccess(result), new ScopeErrorHandlerMatchLibInfo(callback));
    }

    /**
     * There is no lifecycle binding here. The work is subscribed on SchedulersUtils.io() and
     * observed on the Android main thread, so the callback always runs on the main thread, even
     * after its screen has closed.
     */
    public Disposable cancelAppointment(
            String matchId,
            ApiCallback<String> callback) {
        return getApi(
                RxHttp.w(getBaseUrl() + appointmentCancelUrl))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess, new AppointmentCancelErrorRelay(callback));
    }

    /**
     * bookId and matchId are both query parameters. matchBookUrl itself is a fixed path with no
     * placeholders.
     */
    public Disposable getCompanyMatchOdd(final String matchId, String bookId, ScopeCallback<CompanyMatchOdd> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + matchBookUrl))
                .a("bookId", bookId)
                .a("matchId", matchId)
                .q(CompanyMatchOdd.class)
                .d(RxLife.e(callback.getOwner()))
                .b(odd -> notifyOdd(callback, odd), new ScopeErrorForwarderSeven(callback));
    }

    /**
     * Bar groups are built only when both the task and the parsed stat exist. Otherwise the
     * callback gets a new empty list, never null.
     */
    public Disposable getSoccerSurveyStat(
            String seasonId,
            BaseMatchLibInfoVM.MatchTask matchTask,
            ScopeCallback<List<List<BarInfo>>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyStatUrl))
                .a("seasonId", seasonId)
                .q(MatchLibInfoBarStat.class)
                .I(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                    @Override
                    public List<List<BarInfo>> apply(@NonNull MatchLibInfoBarStat bar) throws Exception {
                        List<List<BarInfo>> dataSet = new ArrayList<>();
                        if (matchTask != null && bar != null) {
                            dataSet = matchTask.toBarGroups(bar);
                        }
                        return dataSet;
                    }
                })
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarder(callback));
    }

    /**
     * This goes to getLiveBaseUrl(), not the score base, at a fixed search path.
     */
    public Disposable searchLive(String searchKey, String searchType, LiveSearchNewsHandler handler, ScopeCallback<LiveSearch> callback) {
        return getApi(
                RxHttp.w(getLiveBaseUrl() + "/anonymous/v1/search")).a("keyword", searchKey)
                .a("searchType", searchType)
                .q(LiveSearch.class)
                .I(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        // The news list is set only when both the result and the handler exist.
                        // Otherwise the result passes through unchanged.
                        if (null != liveSearch && null != handler) {
                            liveSearch.setNewsList(handler.buildNewsList(liveSearch));
                        }
                        return liveSearch;
                    }
                }).d(RxLife.e(callback.getOwner()))
                .b(liveSearch -> notifySearch(callback, liveSearch), new ScopeErrorRouter(callback));
    }

    /**
     * All three ids are always sent. The path is CommonHttpConstant.coachInfoUrl, which is shared
     * with other APIs.
     */
    public Disposable getCoachInfo(final int coachId, final int matchId, final int
            teamId, ScopeCallback<FootballCoachInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.coachInfoUrl))
                .a("coachId", coachId)
                .a("matchId", matchId)
                .a("teamId", teamId)
                .q(FootballCoachInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(info -> notifyCoach(callback, info), new ScopeErrorHandlerCoach(callback));
    }

    public Disposable getSeasonTeamStat(String seasonId, ScopeCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyBestUrl))
                .a("seasonId", seasonId)
                .q(MatchLibInfoSeasonTeamStat.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorReporter(callback));
    }

    /**
     * Unlike the others, the URL is not prefixed with getBaseUrl(). String.format gets no
     * arguments, so the path must contain no % specifiers. Nothing binds this to a lifecycle.
     */
    public <T> Disposable getOdsBooks(LifecycleCallback<List<QueryOdsBookBeen>> callback) {
        return getApi(RxHttp.u(String.format(oddsBookListUrl)))
                .r(QueryOdsBookBeen.class)
                .I(new Function<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
                    @Override
                    public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> queryOdsBookBeens) throws Exception {
                        // cache the company list as JSON before passing it on
                        try {
                            // This stores the list as JSON under "f_all_company_name", overwriting
                            // the previous copy. Gson writes a null list as "null".
                            SpUtil.putString("f_all_company_name", new Gson().toJson(queryOdsBookBeens));
                        } catch (Exception e) {
                            // A failed write is only printed. The list is passed on to the
                            // callback either way.
                            e.printStackTrace();
                        }
                        return queryOdsBookBeens;
                    }
                })
                .b0(QueryOdsBookBeens -> notifyListIfPresent(callback, QueryOdsBookBeens), new LifecycleErrorHandler(callback));
    }

    /**
     * The player position is sent as an int alongside the three ids. The path is the shared
     * CommonHttpConstant.playerInfoDetailUrl.
     */
    public Disposable getFootballPlayerInfoDetail(
            int matchId,
            int playerId,
            int teamId,
            int position,
            ScopeCallback<FootballPlayerInfoDetail> callback) {
        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.playerInfoDetailUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfoDetail.class)
                .d(RxLife.e(callback.getOwner()))
                .b(detail -> notifyPlayerDetail(callback, detail), new ScopeErrorForwarderTwentyThree(callback));
    }
}

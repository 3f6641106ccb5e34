package com.pelrorex.baselib.api;

import capture.utils.SchedulersUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.lordemex.xyty.anchor.MatchAnchorGroup;
import com.lordemex.xyty.baselib.api.data.BasketBallExendBean;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerCareerStat;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerInfo;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerMatch;
import com.lordemex.xyty.baselib.api.data.BasketBallRankBean;
import com.lordemex.xyty.baselib.api.data.FifaRankData;
import com.lordemex.xyty.baselib.api.data.FootballPromotionChart;
import com.lordemex.xyty.baselib.api.data.IntegralAppendInfo;
import com.lordemex.xyty.baselib.api.data.IntegralTabBean;
import com.lordemex.xyty.baselib.api.data.LeagueInfo;
import com.lordemex.xyty.baselib.api.data.MatchBasketBallLineup;
import com.lordemex.xyty.baselib.api.data.MatchHalfFullInfoBean;
import com.lordemex.xyty.baselib.api.data.MatchLibRankData;
import com.lordemex.xyty.baselib.api.data.MatchLibSeasonResponse;
import com.lordemex.xyty.baselib.api.data.PtMatchBean;
import com.lordemex.xyty.baselib.api.data.RoundInfoResponse;
import com.lordemex.xyty.baselib.api.data.ScheduleMatch;
import com.lordemex.xyty.baselib.api.data.ScheduleMatchResponse;
import com.lordemex.xyty.baselib.api.data.ScoreData;
import com.lordemex.xyty.baselib.api.data.SelectItem;
import com.lordemex.xyty.baselib.api.entity.AnalysisHistory;
import com.lordemex.xyty.baselib.api.entity.BasketFenChaBean;
import com.lordemex.xyty.baselib.api.entity.LeaguePointGroup;
import com.lordemex.xyty.baselib.api.entity.TennisMatchStatisticsBean;
import com.lordemex.xyty.baselib.constant.CommonHttpConstant;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.data.bean.BasketballPlayerInfoDetail;
import com.lordemex.xyty.common.data.bean.FootballJudgeInfo;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfo;
import com.lordemex.xyty.common.im.entity.BaseballAllScore;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.utils.GreenAnchorFillerUtil;
import com.lordemex.xyty.xyty.utils.YPanTransformation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

// Request methods that fetch sports data and pass the results on to callbacks.
public class MatchHttpApi extends BaseHttpApi {

    /**
     * All paths here are relative. The methods below prepend getBaseUrl(), or getLiveBaseUrl() for
     * the live call.
     */
    public static final String matchBookUrl = StringChartEncrypt.servicePrefix + "-score/v5/" + StringChartEncrypt.matchBookPath + "/match-id/book-id";

    /**
     * scoreBaseUrl equals servicePrefix + "-score", so constants built either way share one
     * prefix. Changing the suffix here moves only the constants built on scoreBaseUrl.
     */
    static final String scoreBaseUrl = StringChartEncrypt.servicePrefix + "-score";
    private static final String teamGoalDistributeUrl = StringChartEncrypt.servicePrefix + "-score/v4/team/goalDistribute";
    private static final String leagueSeasonsUrl = scoreBaseUrl + "/v4/league/seasons";
    private static final String leagueTeamRankUrl = scoreBaseUrl + "/v4/league/teamRank";
    private static final String seasonStageUrl = scoreBaseUrl + "/data/bank/soccer/integral/seasonStage";
    private static final String integralRankUrl = scoreBaseUrl + "/data/bank/soccer/integral/integralRank";//足球榜单
    private static final String integralRankUrl2 = scoreBaseUrl + "/web/index/soccer/integralRank";//足球榜单
    /**
     * soccerSeasonExtendAltUrl holds the same path. The two differ only in the type their callers
     * decode.
     */
    private static final String soccerSeasonExtendUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";//足球榜单扩展信息
    private static final String promotionChartUrl = scoreBaseUrl + "/data/bank/soccer/integral/promotionChart";//晋级图
    public static final String matchInfoUrl2 = scoreBaseUrl + "/v9/" + StringChartEncrypt.matchInfoPath;
    private static final String baseballScoreUrl = scoreBaseUrl + "/v5/match/baseball/score";//棒球实时比分
    public static final String tennisStatisticsUrl = scoreBaseUrl + "/match/contrast/tennis/statics";
    private static final String matchLineupUrl = StringChartEncrypt.servicePrefix + "-score/v4/matchLineup/getMatchLineup"; // 球队阵容
    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";//赛事短语

    public static final String hostAndGuest = scoreBaseUrl + "/v4/team/hostAndGuest";//交锋历史
    public static final String matchLeagueRankUrl = scoreBaseUrl + "/v8/queryMatchLeagueRank";//联赛排名
    public static final String basketballRecentRecordsUrl = scoreBaseUrl + "/v4/team/recentRecords/basketball";//篮球近期战绩
    public static final String basketballLeagueRank = scoreBaseUrl + "/v8/queryMatchLeagueRank/basketball";//篮球联赛排名
    public static final String labelListLetterUrl = StringChartEncrypt.servicePrefix + "-score/lable/list/letter";
    public static final String hotTournamentUrl = scoreBaseUrl + "/v10/followTournament/hot";//热门赛事列表

    //足球榜单扩展信息
    private static final String soccerSeasonExtendAltUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";
    private static final String basketballSeasonExtendUrl = scoreBaseUrl + "/data/bank/basketball/season/extend";

    private static final String soccerClubRankSelectUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank/select";//俱乐部排行榜 赛季选项
    private static final String soccerClubRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank";//俱乐部排行榜
    private static final String soccerCountryRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/countryRank";//国家排行
    private static final String basketballCountryRankUrl = scoreBaseUrl + "/data/bank/basketball/worldRank/countryRank";//篮球国家排行

    public static final String appMatchListInfoUrl = StringChartEncrypt.servicePrefix + "-score/v1/app/match/list/info";
    public static final String appLeagueListUrl = StringChartEncrypt.servicePrefix + "-score/v2/app/getLeagueList"; //赛事筛选

    private static final String leagueInfoUrl = scoreBaseUrl + "/v9/league/info";//联赛信息
    private static final String soccerSurveyInfoUrl2 = StringChartEncrypt.servicePrefix + "-score/data/bank/soccer/survey/info"; //获取数据场信息
    public static final String soccerTeamTimeSelectUrl = StringChartEncrypt.servicePrefix + "-score/data/bank/soccer/team/timeSelect"; //球队选择的筛选赛程

    private static final String soccerRoundSelectUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/select";
    private static final String basketballRoundSelectUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/select";
    private static final String soccerRoundDetailUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/detail";
    private static final String basketballRoundDetailUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/detail";

    private static final String soccerInfoValueRankUrl = scoreBaseUrl + "/data/bank/soccer/info/valueRank"; //球员身价排行
    private static final String soccerFifaRankUrl = scoreBaseUrl + "/data/bank/soccer/info/fifaRank"; //fifa排名

    public static final String basketballPlayerDetailUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/basketball/player/detail"; // 篮球球员信息
    public static final String soccerPlayerDetailUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/soccer/player/detail"; // 足球球员信息
    public static final String basketballCareerStatUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/basketball/player/career/stat"; // 篮球详情
    public static final String basketballPlayerRecentMatchUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/basketball/player/recent/match"; // 篮球近期比赛
    public static final String soccerPlayerRecentMatchUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/soccer/player/recent/match"; // 足球近期比赛
    public static final String soccerCareerStatUrl = StringChartEncrypt.servicePrefix + "-score/app/data/bank/soccer/player/career/stat"; // 足球历史表现


    public static String basketballHalfFullStatUrl = scoreBaseUrl + "/match/basketball/analyze/halfFullStat"; // 半场全场大小

    public static final String attentionMatch = StringChartEncrypt.servicePrefix + "-score/app/report/attention/match";
    public static final String basketballBestTypeUrl = StringChartEncrypt.servicePrefix + "-score/data/bank/basketball/best/type";
    public static final String basketballTeamRankUrl = StringChartEncrypt.servicePrefix + "-score/data/bank/basketball/team/rank"; // 联赛排名
    public static final String basketballPromotionChartUrl = StringChartEncrypt.servicePrefix + "-score/data/bank/basketball/rank/promotionChart"; // 晋级线

    private Gson gson = new Gson();

    /**
     * Like every ScopeCallback method here, the request is bound to callback.getOwner() through
     * RxLife. Errors go to a handler built from the same callback.
     */
    public Disposable getSoccerSeasonExtend(long seasonId, ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerSeasonExtendUrl))
                .a("seasonId", seasonId)
                .q(IntegralAppendInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyIntegral(callback, data);
                }, new ScopeErrorShim(callback));
    }

    /**
     * param is sent as given for every type. Only the path and the decoding depend on type.
     */
    public Disposable getFifaRank(Map<String, Object> param, int type, ScopeCallback<List<FifaRankData>> callback){
        // Type 1 is the club ranking. Its body is read as a fastjson JSONObject and unpacked by
        // relayFifaRanks, while types 2 and 3 decode straight into a list of FifaRankData.
        if(type == 1){
            return getApi(RxHttp.u(getBaseUrl() + soccerClubRankUrl))
                    .c(param)
                    .q(JSONObject.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(json -> {
                        relayFifaRanks(callback, json);
                    }, new ScopeErrorResponder2(callback));
        }else{
            // Any type other than 1, 2 or 3 leaves url empty, so the request goes to getBaseUrl()
            // with no path.
            String url = "";
            if(type == 2){
                url = soccerCountryRankUrl;
            }
            if(type == 3){
                url = basketballCountryRankUrl;
            }
            return getApi(RxHttp.u(getBaseUrl() + url))
                    .c(param)
                    .r(FifaRankData.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(data -> {
                        relayList12(callback, data);
                    }, new ScopeErrorForwarderOne(callback));
        }
    }

    /**
     * Where the class is passed to r, the callback receives a List of it, as the callback types
     * show; q yields a single object.
     */
    public Disposable getIntegralRank(String groupId, long seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + integralRankUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverList2(callback, data);
                }, new ScopeErrorRecorder(callback));
    }

    public Disposable getClubRankSelect(ScopeCallback<List<SelectItem>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerClubRankSelectUrl))
                .r(SelectItem.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList14(callback, data);
                }, new ScopeErrorForwarderThirteen(callback));
    }

    /**
     * This and getRecentRecords both decode AnalysisHistory, from different endpoints.
     */
    public Disposable getHostAndGuest(Map<String, String> param, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + hostAndGuest))
                .c(param)
                .q(AnalysisHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyAnalysisHistory(callback, data);
                }, new ScopeErrorRelayH1(callback));
    }

    public Disposable getTeamRank(String seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + leagueTeamRankUrl))
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    sendList(callback, data);
                }, new ScopeErrorForwarderTwenty(callback));
    }

    public Disposable getMatchLibSeasonExtend(String seasonId, ScopeCallback<MatchLibRankData.Extend> callback) {
        // This is the same path as soccerSeasonExtendUrl, but here the body decodes into
        // MatchLibRankData.Extend instead of IntegralAppendInfo.
        return getApi(RxHttp.u(getBaseUrl() + soccerSeasonExtendAltUrl))
                .a("seasonId", seasonId)
                .q(MatchLibRankData.Extend.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayRankExtend(callback, data);
                }, new ScopeErrorConverter(callback));
    }

    public Disposable getBasketballLeagueRank(Map<String, String> param, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballLeagueRank))
                .c(param)
                .q(LeaguePointGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyLeaguePoints(callback, data);
                }, new ScopeErrorForwarderTwentySix(callback));
    }

    public Disposable getPromotionChart(String groupId, long seasonId, ScopeCallback<List<FootballPromotionChart>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + promotionChartUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(FootballPromotionChart.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList(callback, data);
                }, new ScopeErrorForwarderSix(callback));
    }

    public Disposable getFifaRankData(String seasonId, ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerFifaRankUrl))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.FifaRank.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList16(callback, data);
                }, new ScopeErrorTrigger(callback));
    }

    public Disposable getRecentRecords(Map<String, String> param, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballRecentRecordsUrl))
                .c(param)
                .q(AnalysisHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverHistory(callback, data);
                }, new ScopeErrorForwarderFour(callback));
    }

    public Disposable getSeasonStage(String seasonId, ScopeCallback<List<IntegralTabBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + seasonStageUrl))
                .a("seasonId", seasonId)
                .r(IntegralTabBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    postList(callback, data);
                }, new ScopeErrorProcessor(callback));
    }

    public Disposable getPlayerRank(String seasonId, ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerInfoValueRankUrl))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.PlayerRank.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverItemList(callback, data);
                }, new ScopeErrorRedirector(callback));
    }

    public Disposable getPlayerInfoDetail(int matchId, int playerId, int teamId, int sportId, ScopeCallback<BasketballPlayerInfoDetail> callback) {
        // Both endpoints are asked about the same player. The football reply supplies the physical
        // data that is copied onto the basketball detail below.
        Observable footBallDetail = getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.footballPlayerInfoUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .q(FootballPlayerInfo.class)
                .P(Observable.s());

        // Only this request sends sportId. The football request identifies the player by match,
        // player and team alone.
        Observable basketballDetail = getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.basketballPlayerInfoDetailUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("sportId", sportId)
                .a("teamId", teamId)
                .q(BasketballPlayerInfoDetail.class)
                .P(Observable.s());

        // Both requests fall back to an empty result on error; the merged result is delivered once both have answered
        return Observable.K(footBallDetail, basketballDetail)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<Object>() {
                    FootballPlayerInfo footInfo;
                    BasketballPlayerInfoDetail basketInfo;
                    int count = 0;
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every emitted item is counted, whatever its type. If either request
                        // emits nothing, count never reaches 2 and the callback is never called.
                        count++;
                        if (o instanceof FootballPlayerInfo)footInfo = (FootballPlayerInfo)o;
                        else if (o instanceof BasketballPlayerInfoDetail)basketInfo = (BasketballPlayerInfoDetail)o;
                        // Delivery happens once, on the second item, whichever request answered
                        // first. If neither item is one of the two known types, nothing is
                        // delivered.
                        if (count == 2) {
                            // With both answers, the football record's age, weight, height and
                            // picture replace the basketball ones. The other basketball fields
                            // stay as the server sent them.
                            if (footInfo != null && basketInfo != null) {
                                basketInfo.age = footInfo.getAge();
                                basketInfo.weight = footInfo.getWeight();
                                basketInfo.height = footInfo.getHeight();
                                basketInfo.urlPic = footInfo.getPicUrl();
                                callback.onSuccess(basketInfo);
                            } else {
                                // Without a football answer, the basketball detail is delivered
                                // unchanged.
                                if (basketInfo != null) {
                                    callback.onSuccess(basketInfo);
                                } else if (footInfo != null) {
                                    // With only a football answer, a new detail carries just age,
                                    // weight, height and picture. Every other field keeps its
                                    // default value.
                                    basketInfo = new BasketballPlayerInfoDetail();
                                    basketInfo.age = footInfo.getAge();
                                    basketInfo.weight = footInfo.getWeight();
                                    basketInfo.height = footInfo.getHeight();
                                    basketInfo.urlPic = footInfo.getPicUrl();
                                    callback.onSuccess(basketInfo);
                                }
                            }
                        }
                    }
                }, new ScopeErrorRelayS(callback));
    }

    public Disposable getJudgeInfo(int matchId, int refereeId, int teamId, ScopeCallback<FootballJudgeInfo> callback){
        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.footballJudgeInfoUrl))
                .a("matchId", matchId)
                .a("refereeId", refereeId)
                .a("teamId", teamId)
                .q(FootballJudgeInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyJudge(callback, data);
                }, new ScopeErrorForwarderNineteen(callback));
    }

    public Disposable getRoundSelect(String seasonId, int type, ScopeCallback<RoundInfoResponse> callback){
        // As in getFifaRank, a type other than 1 or 2 leaves the path empty.
        String url = "";
        if(type == 1) {
            url = soccerRoundSelectUrl;
        } else if(type == 2) {
            url = basketballRoundSelectUrl;
        }

        // seasonId is the only parameter, so both sports rely on the path alone to tell them
        // apart.
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .q(RoundInfoResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHook2(callback));
    }

    public Disposable getBasketballSeasonExtend(String seasonId, ScopeCallback<BasketBallExendBean> callback){
        return getApi(RxHttp.u(getBaseUrl() + basketballSeasonExtendUrl))
                .a("seasonId", seasonId)
                .q(BasketBallExendBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyBasketExtend(callback, data);
                }, new ScopeErrorRelayU2(callback));
    }

    public Disposable getLeagueInfo(String leagueId, String userId, ScopeCallback<LeagueInfo> callback){
        return getApi(RxHttp.u(getBaseUrl() + leagueInfoUrl))
                .a("leagueId", leagueId)
                .a("userId", userId)
                .q(LeagueInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorForwarderTwentySeven(callback));
    }

    public Disposable getScheduleRoundDetail(String seasonId, String groupId, String round, String bo, int type, ScopeCallback<ScheduleMatchResponse> callback){
        String url = "";
        // Only type 1 picks the soccer detail. Every other value, 0 included, uses the basketball
        // detail.
        if(type == 1) {
            url = soccerRoundDetailUrl;
        } else {
            url = basketballRoundDetailUrl;
        }
        // bo, groupId and round are sent as given, including null or empty strings.
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .a("bo", bo)
                .a("groupId", groupId)
                .a("round", round)
                .q(ScheduleMatchResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse scheduleMatchResponse) throws Exception {
                        // Both handicap strings are rewritten in place before delivery, so the
                        // callback only ever sees formatted values. getMatches() is read again on
                        // each pass. An empty list passes through unchanged.
                        for(int i= 0; i < scheduleMatchResponse.getMatches().size(); i++){
                            ScheduleMatch matche = scheduleMatchResponse.getMatches().get(i);
                            matche.setAsiaRateStr(YPanTransformation.formatHandicap(matche.getAsiaRateStr()));
                            matche.setAsiaRate2ndStr(YPanTransformation.formatHandicap(matche.getAsiaRate2ndStr()));
                        }


                        callback.onSuccess(scheduleMatchResponse);
                    }
                }, new ScopeErrorRouter2(callback));
    }

    public Disposable getCareerStat(String playerId, boolean isBasketball, int type, ScopeCallback<List<BasketBallPlayerCareerStat>> callback){
        String url = "";
        if(isBasketball){
            url = basketballCareerStatUrl;
        }else{
            url = soccerCareerStatUrl;
        }
        // The same type value is sent under one of two keys. The two flags are complements, so
        // basketball gets stageType and soccer gets tournamentType.
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("playerId", playerId)
                .b("stageType", type, isBasketball)
                .b("tournamentType", type, !isBasketball)
                .r(BasketBallPlayerCareerStat.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorForwarderTwentyTwo(callback));
    }

    public Disposable getLiveAnchorMatch(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // This is the only call built on getLiveBaseUrl() instead of getBaseUrl(). listType is
        // read from GreenAnchorFillerUtil on every call, not cached.
        return getApi(RxHttp.u(getLiveBaseUrl() +"/anonymous/app/match/live"))
                .a("matchId",matchId)
                .a("listType", GreenAnchorFillerUtil.Companion.getListType())
                .q(MatchAnchorGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverAnchorGroup(callback, data);
                }, new ScopeErrorRelay2(callback));
    }

    public Disposable getLeagueSeasons(String leagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.u(getBaseUrl() + leagueSeasonsUrl))
                .a("leagueId",leagueId)
                .q(MatchLibSeasonResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorRelayQ(callback));
    }

    public Disposable getPlayerDetail(String playerId, boolean isBasketball, ScopeCallback<BasketBallPlayerInfo> callback){
        String url = "";
        if(isBasketball) {
            url = basketballPlayerDetailUrl;
        }else{
            url = soccerPlayerDetailUrl;
        }
        // Both sports decode into BasketBallPlayerInfo; only the endpoint differs.
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("playerId", playerId)
                .q(BasketBallPlayerInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorDispatcher(callback));
    }

    public Disposable getHalfFullStat(Map<String, String> param, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballHalfFullStatUrl))
                .c(param)
                .r(MatchHalfFullInfoBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList01(callback, data);
                }, new ScopeErrorNotice(callback));
    }

    public Disposable getTennisStatistics(Map<String, Object> param, LiveDataWrap<List<TennisMatchStatisticsBean>> callback) {
        // The body is read as a raw String and parsed by parseTennisStatistics. The request runs
        // on the io scheduler and the result arrives on the Android main thread. There is no
        // RxLife owner binding here, so the request runs until the returned Disposable is
        // disposed.
        return getApi(RxHttp.u(getBaseUrl() + tennisStatisticsUrl))
                .c(param)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(data -> {
                    parseTennisStatistics(callback, data);
                }, new LiveDataErrorForwarder(callback));
    }

    public Disposable getPlayerRecentMatch(String playerId, String seasonIdArray, boolean isBasketball, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // isBasketball picks only the endpoint. The parameters and the BasketBallPlayerMatch
        // element type are the same for both sports.
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchUrl : soccerPlayerRecentMatchUrl)))
                .a("playerId", playerId)
                .a("seasonIdArray", seasonIdArray)
                .r(BasketBallPlayerMatch.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorPlayerMatch(callback));
    }

    public Disposable getBaseballScore(int matchId , ScopeCallback<BaseballAllScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + baseballScoreUrl)).a("matchId", matchId)
                .q(BaseballAllScore.class)
                .d(RxLife.e(callback.getOwner()))
                .b(baseballAllScore -> {
                            notifyBaseballScore(callback, baseballAllScore);
                        }, new ScopeErrorChannel(callback)
                );
    }

    public <T> Disposable getSurveyInfo(String sportId, ScopeCallback<PtMatchBean> callback){
        // sportId is put into openAiMatchV3Url with String.format. If the template has no
        // specifier, the argument is ignored and the URL stays fixed. The body arrives as a raw
        // String and notifyParsedPtMatch parses it.
        return getApi(RxHttp.u(getBaseUrl() + String.format(openAiMatchV3Url, sportId))).q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyParsedPtMatch(callback, data);
                }, new ScopeErrorBridge(callback));
    }

    public Disposable getBasketballRank(String leagueId, ScopeCallback<BasketBallRankBean> callback){
        return getApi(RxHttp.u(getBaseUrl() + basketballIntegralRank))
                .a("leagueId", leagueId)
                .q(BasketBallRankBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayBasketRank(callback, data);
                }, new ScopeErrorForwarderTwo(callback));
    }

    /**
     * The lineup always decodes into MatchBasketBallLineup, whatever sport the match id belongs
     * to.
     */
    public Disposable getMatchLineup(int matchId, ScopeCallback<MatchBasketBallLineup> callback){
        return getApi(RxHttp.u(getBaseUrl() + matchLineupUrl)).a("matchId", matchId)
                .q(MatchBasketBallLineup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(lineup -> {
                    notifyLineup(callback, lineup);
                }, new ScopeErrorForwarderEight(callback));
    }

    public Disposable getBasketFenCha(Map<String, String> param, ScopeCallback<List<BasketFenChaBean>> callback){
        return getApi(RxHttp.u(getBaseUrl() + gapStatUrl))
                .c(param)
                .r(BasketFenChaBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayFenChaList(callback, data);
                }, new ScopeErrorBasketFenCha(callback));
    }

}

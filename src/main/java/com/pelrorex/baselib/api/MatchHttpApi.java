package com.pelrorex.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import androidx.collection.SimpleArrayMap;
import capture.utils.SchedulersUtils;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lordemex.xyty.anchor.MatchAnchorGroup;
import com.lordemex.xyty.baselib.api.data.AttentionResultBean;
import com.lordemex.xyty.baselib.api.data.BasketBallExendBean;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerCareerStat;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerInfo;
import com.lordemex.xyty.baselib.api.data.BasketBallPlayerMatch;
import com.lordemex.xyty.baselib.api.data.BasketBallRankBean;
import com.lordemex.xyty.baselib.api.data.BasketballPlayerStatBean;
import com.lordemex.xyty.baselib.api.data.BasketballPromotionChart;
import com.lordemex.xyty.baselib.api.data.FifaRankData;
import com.lordemex.xyty.baselib.api.data.FootBallRankBean;
import com.lordemex.xyty.baselib.api.data.FootballMatchEventProgress;
import com.lordemex.xyty.baselib.api.data.FootballPlayerAbility;
import com.lordemex.xyty.baselib.api.data.FootballPlayerListBean;
import com.lordemex.xyty.baselib.api.data.FootballPlayerTransferRecord;
import com.lordemex.xyty.baselib.api.data.FootballPromotionChart;
import com.lordemex.xyty.baselib.api.data.HotScoreBottomData;
import com.lordemex.xyty.baselib.api.data.IntegralAppendInfo;
import com.lordemex.xyty.baselib.api.data.IntegralTabBean;
import com.lordemex.xyty.baselib.api.data.LeagueInfo;
import com.lordemex.xyty.baselib.api.data.MatchBasketBallLineup;
import com.lordemex.xyty.baselib.api.data.MatchHalfFullInfoBean;
import com.lordemex.xyty.baselib.api.data.MatchLibBest;
import com.lordemex.xyty.baselib.api.data.MatchLibData;
import com.lordemex.xyty.baselib.api.data.MatchLibDataTab;
import com.lordemex.xyty.baselib.api.data.MatchLibInfo;
import com.lordemex.xyty.baselib.api.data.MatchLibInfoBarStat;
import com.lordemex.xyty.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.lordemex.xyty.baselib.api.data.MatchLibRankData;
import com.lordemex.xyty.baselib.api.data.MatchLibSeasonResponse;
import com.lordemex.xyty.baselib.api.data.MatchLibTeamSeason;
import com.lordemex.xyty.baselib.api.data.MatchLineup;
import com.lordemex.xyty.baselib.api.data.MatchPhraseBean;
import com.lordemex.xyty.baselib.api.data.MatchPlanBean;
import com.lordemex.xyty.baselib.api.data.MatchSearch;
import com.lordemex.xyty.baselib.api.data.MatchTipsBean;
import com.lordemex.xyty.baselib.api.data.PtMatchBean;
import com.lordemex.xyty.baselib.api.data.PtRecord;
import com.lordemex.xyty.baselib.api.data.RoundInfoResponse;
import com.lordemex.xyty.baselib.api.data.ScheduleMatch;
import com.lordemex.xyty.baselib.api.data.ScheduleMatchResponse;
import com.lordemex.xyty.baselib.api.data.ScoreBasketballData;
import com.lordemex.xyty.baselib.api.data.ScoreData;
import com.lordemex.xyty.baselib.api.data.SeasonStageGroup;
import com.lordemex.xyty.baselib.api.data.SelectItem;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyDigital;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyInfo;
import com.lordemex.xyty.baselib.api.data.TeamArchive;
import com.lordemex.xyty.baselib.api.data.TeamDataTracking;
import com.lordemex.xyty.baselib.api.data.TennisMatchEventBean;
import com.lordemex.xyty.baselib.api.data.WorldCupBean;
import com.lordemex.xyty.baselib.api.entity.AnalysisFbHistory;
import com.lordemex.xyty.baselib.api.entity.AnalysisHistory;
import com.lordemex.xyty.baselib.api.entity.BaseGoalInfo;
import com.lordemex.xyty.baselib.api.entity.BasketFenChaBean;
import com.lordemex.xyty.baselib.api.entity.Bdan;
import com.lordemex.xyty.baselib.api.entity.ComitBookBean;
import com.lordemex.xyty.baselib.api.entity.ComitBookReqBody;
import com.lordemex.xyty.baselib.api.entity.CusDataBean;
import com.lordemex.xyty.baselib.api.entity.CusResDataBean;
import com.lordemex.xyty.baselib.api.entity.Distribution;
import com.lordemex.xyty.baselib.api.entity.GoalDistributeResult;
import com.lordemex.xyty.baselib.api.entity.LeaguePointGroup;
import com.lordemex.xyty.baselib.api.entity.MatchTeamInfo;
import com.lordemex.xyty.baselib.api.entity.RecentHistory;
import com.lordemex.xyty.baselib.api.entity.SingleScoreBean;
import com.lordemex.xyty.baselib.api.entity.TeamIntegralRecord;
import com.lordemex.xyty.baselib.api.entity.TeamRecentRecord;
import com.lordemex.xyty.baselib.api.entity.TennisMatchStatisticsBean;
import com.lordemex.xyty.baselib.api.entity.Trend;
import com.lordemex.xyty.baselib.constant.CommonHttpConstant;
import com.lordemex.xyty.baselib.dao.DatabaseManager;
import com.lordemex.xyty.baselib.data.SettingData;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.LiveSearch;
import com.lordemex.xyty.baselib.data.live.data.entity.MatchInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.UserResources;
import com.lordemex.xyty.baselib.data.match.SearchScheduleListItemBean;
import com.lordemex.xyty.baselib.entity.BaseBehavior;
import com.lordemex.xyty.baselib.entity.FollowedEntity;
import com.lordemex.xyty.baselib.entity.MatchLib;
import com.lordemex.xyty.baselib.entity.MatchLibGroup;
import com.lordemex.xyty.baselib.entity.MatchListItemEntity;
import com.lordemex.xyty.baselib.repository.FollowedRepository;
import com.lordemex.xyty.baselib.repository.UserResourceRepository;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.api.httpapi.LiveHttpApi;
import com.lordemex.xyty.common.callback.Action1;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.data.bean.BasketballPlayerInfoDetail;
import com.lordemex.xyty.common.data.bean.FootballCoachInfo;
import com.lordemex.xyty.common.data.bean.FootballJudgeInfo;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfo;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfoDetail;
import com.lordemex.xyty.common.im.entity.BaseballAllScore;
import com.lordemex.xyty.common.im.entity.BasketballScore;
import com.lordemex.xyty.common.im.entity.BasketballStatic;
import com.lordemex.xyty.common.im.entity.EventPhraseBean;
import com.lordemex.xyty.common.im.entity.FootballStatisticsSoccer;
import com.lordemex.xyty.common.im.entity.TennisMatchScore;
import com.lordemex.xyty.common.im.entity.TennisStat;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.AppendFile;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.vm.LiveSearchNewsHandler;
import com.lordemex.xyty.rxjava.RxJavaUtils;
import com.lordemex.xyty.utils.GreenAnchorFillerUtil;
import com.lordemex.xyty.xyty.data.CompanyMatchOdd;
import com.lordemex.xyty.xyty.data.FilterConfig;
import com.lordemex.xyty.xyty.data.FilterOdsAllBean;
import com.lordemex.xyty.xyty.data.IndexHistoryData;
import com.lordemex.xyty.xyty.data.IndexHistoryItem;
import com.lordemex.xyty.xyty.data.IndexHistoryTotal;
import com.lordemex.xyty.xyty.data.MatchCountryResponse;
import com.lordemex.xyty.xyty.data.MatchEventFilterResponse;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.lordemex.xyty.xyty.data.QueryOdsBookBeen;
import com.lordemex.xyty.xyty.utils.Constants;
import com.lordemex.xyty.xyty.utils.YPanTransformation;
import com.lordemex.xyty.xyty2.entity.BarInfo;
import com.rxjava.rxlife.RxLife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import rxhttp.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

// Endpoint URL constants for sports match, league, team and player data, plus the small
// helpers that pass a successful result or a failure on to a scope callback.
/**
 * Match-data API endpoints plus the small callbacks that turn responses into onSuccess/onFailed
 * calls. Failures on ScopeCallback and ApiCallback pass the server code and message through
 * unchanged.
 */
// Request methods that fetch sports data and pass the results on to callbacks.
public class MatchHttpApi extends BaseHttpApi {
    /**
     * Built from serverPrefix plus "-score" instead of from scoreBaseUrl, which gives the same
     * stem. The route segment comes from StringChartEncrypt and is used as it stands.
     * getCompanyMatchOdd reads this path. matchBasketballBookUrl, a few lines down, is assembled
     * from the identical pieces, so the two strings are equal, and editing one leaves the other as
     * it was.
     */
    public static final String matchBookUrl = StringChartEncrypt.serverPrefix + "-score/v5/" + StringChartEncrypt.routeSegment + "/match-id/book-id";
    /**
     * Common stem for most score paths below, and package-private rather than public. Constants
     * that use it by simple name must be declared after this line, because Java rejects such a
     * forward reference inside a static initializer. None of these paths carries a host; each
     * request method puts getBaseUrl() in front of the one it reads.
     */
    static final String scoreBaseUrl = StringChartEncrypt.serverPrefix + "-score";

    /**
     * Only getOdsBooks reads this path. The list it returns is what that method stores under the
     * f_all_company_name key, and loadOdsBooks later reads that entry back before deciding whether
     * to call the network at all.
     */
    public static final String oddsBookListUrl = scoreBaseUrl + "/v9/" + StringChartEncrypt.oddsBookSegment;
    // 赔率信息
    public static final String matchBasketballBookUrl = StringChartEncrypt.serverPrefix + "-score/v5/" + StringChartEncrypt.routeSegment + "/match-id/book-id";
    /**
     * Same string as bestStatOverviewUrl further down. It differs from bestStatUrl, which adds a
     * /match segment, and from bestStatTypeUrl, which adds /type, so the four names cover three
     * distinct paths.
     */
    private static final String v10BestStatUrl = scoreBaseUrl + "/v10/bestStat";
    /**
     * Equal to appMatchListExtendsUrl, which is declared with the other app match list paths. Both
     * are public, so outside code may read either name, and a change has to be made in both.
     */
    public static final String matchListExtendsUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/extends";
    /**
     * This constant and the six after it, down to teamDataStatUrl, repeat the public soccerTeam
     * constants declared near soccerTeamBaseInfoUrl character for character;
     * playerTransferAddendumUrl is the twin of this one. Both sets are public, so a path change
     * has to be made in both places to keep every caller on the same endpoint.
     */
    public static final String teamAddendumPlayerTransferUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/addendum/playerTransfer";
    public static final String teamSurveyPlayerTransferUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/playerTransfer";
    public static final String teamSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/digital";
    public static final String teamSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/info";
    public static final String teamTabSelectUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/tabSelect";
    public static final String teamScheduleDetailUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/schedule/detail";
    public static final String teamDataStatUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/data/stat";

    // 进球分布
    private static final String teamGoalDistributeUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/goalDistribute";
    /**
     * 获取球队近期战绩
     */
    // 全部近期战绩
    private static final String allRecentRecordsUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/allRecentRecords";
    // 积分榜
    private static final String teamIntegralRankUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/teamIntegralRank";
    /**
     * Public and not final, so any code can reassign it while the app runs. getTeamDataTracking
     * reads whatever value it holds at the moment of each call, and both of that method's branches
     * use this one path.
     */
    public static String continuousStaticsGroupUrl = StringChartEncrypt.serverPrefix + "-score/app/teams/continuous/statics/group";
    // 赛事信息
    public static final String matchInfoUrl = scoreBaseUrl + "/v5/match/match";
    /**
     * 获取赛季列表
     */
    private static final String leagueSeasonsUrl = scoreBaseUrl + "/v4/league/seasons";
    // 各区域联赛信息
    private static final String leagueAndCountryQueryUrl = scoreBaseUrl + "/v4/league/queryLeagueAndCountry";
    private static final String leagueAndCountryUrl = scoreBaseUrl + "/v4/league/getLeagueAndCountry";
    private static final String leagueByCountryUrl = scoreBaseUrl + "/v4/league/getLeagueByCountry";
    private static final String leagueRoundUrl = scoreBaseUrl + "/v4/league/round";
    private static final String leagueTeamRankUrl = scoreBaseUrl + "/v4/league/teamRank";
    /**
     * Read by getSeasonStage, which delivers a list of IntegralTabBean through postList.
     * Basketball stage groups come from basketballRankSeasonStageUrl through getSeasonStageGroups
     * instead, with SeasonStageGroup rows.
     */
    private static final String seasonStageUrl = scoreBaseUrl + "/data/bank/soccer/integral/seasonStage";
    /**
     * Read by getIntegralRank, whose chain lists groupId, seasonId and type. integralRankUrl2
     * below is a separate path that getFootballRank queries by league id, with a FootBallRankBean
     * result instead of a list.
     */
    private static final String integralRankUrl = scoreBaseUrl + "/data/bank/soccer/integral/integralRank";
    // 联赛排名榜(足球)
    private static final String integralRankUrl2 = scoreBaseUrl + "/web/index/soccer/integralRank";
    // 联赛排名榜(篮球)
    private static final String basketballIntegralRank = scoreBaseUrl + "/web/index/basketball/integralRank";
    /**
     * Equal to soccerSeasonExtendAltUrl. getSoccerSeasonExtend reads this one and expects
     * IntegralAppendInfo, while getMatchLibSeasonExtend reads the other and expects
     * MatchLibRankData.Extend. One endpoint therefore feeds two result classes, and both have to
     * stay compatible with its response.
     */
    private static final String soccerSeasonExtendUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";

    /**
     * Read by getPromotionChart with a group and a season. The basketball chart uses
     * basketballPromotionChartUrl through getBasketballPromotionChart and yields
     * BasketballPromotionChart rows instead.
     */
    private static final String promotionChartUrl = scoreBaseUrl + "/data/bank/soccer/integral/promotionChart";
    /**
     * Its v9 route segment comes from StringChartEncrypt and is used as it stands. loadMatchItem
     * and fetchMatchItemWithFocus read matchInfoUrl, not this constant.
     */
    public static final String matchInfoUrl2 = scoreBaseUrl + "/v9/" + StringChartEncrypt.v9RouteSegment;
    /**
     * Public status query on v10. The recoup variant below sits on v13 with an extra recoup
     * segment, so the two are separate endpoints rather than two versions of one path.
     */
    public static final String queryAllByStatusUrl = scoreBaseUrl + "/v10/queryAllByStatus";


    public static final String recoupQueryAllByStatusUrl = scoreBaseUrl + "/v13/recoup/queryAllByStatus";
    /**
     * Read by getMatchEventFilters, which passes a caller-built HashMap as its parameters and
     * expects one MatchEventFilterResponse.
     */
    private static final String tournamentMatchAllUrl = scoreBaseUrl + "/v9/tournamentMatch/getAll";
    private static final String shooterRankUrl = scoreBaseUrl + "/v5/player/shooterRank";
    private static final String queryTeamRankUrl = scoreBaseUrl + "/v6/match/queryTeamRank";
    /**
     * Written with serverPrefix and "-score" directly, so it equals scoreBaseUrl + "/v9/filter".
     * getFilterConfigs reads it together with a type value and delivers FilterConfig rows.
     */
    private static final String filterUrl = StringChartEncrypt.serverPrefix + "-score/v9/filter";
    /**
     * v8 form of the progress-bar query; matchEventProgressBarUrl below is the v9 form.
     * getMatchEventProgress reads soccerTrendChartUrl, not either of these.
     */
    private static final String queryMatchEventProgressBarUrl = scoreBaseUrl + "/v8/queryMatchEventProgressBar";
    /**刷新event*/
    private static final String matchEventProgressBarUrl = StringChartEncrypt.serverPrefix + "-score/v9/queryMatchEventProgressBar";
    /**trendChart*/
    private static final String soccerTrendChartUrl = StringChartEncrypt.serverPrefix + "-score/app/soccer/match/trendChart";
    /**
     * Read by getSoccerStatistics with a match id. The result goes to relaySoccerStatistics as
     * FootballStatisticsSoccer.
     */
    private static final String soccerContrastUrl = scoreBaseUrl + "/v5/match/contrast/soccer";
    //足球事件
    private static final String soccerEventsUrl = scoreBaseUrl + "/soccer/match/events";
    /**
     * Read by getBaseballScore, which hands the BaseballAllScore result to notifyBaseballScore.
     */
    private static final String baseballScoreUrl = scoreBaseUrl + "/v5/match/baseball/score";
    /**
     * Read by getTennisMatchScore. The two stat paths after it differ only by version segment: v5
     * in contrastTennisStatUrl and v6 in contrastTennisStatV6Url, which is the one fetchTennisStat
     * reads.
     */
    private static final String contrastTennisUrl = scoreBaseUrl + "/v5/match/contrast/tennis";
    // 网球统计对比
    private static final String contrastTennisStatUrl = scoreBaseUrl + "/v5/match/contrast/tennis/stat";
    // 网球统计对比-升级
    private static final String contrastTennisStatV6Url = scoreBaseUrl + "/v6/match/contrast/tennis/stat";
    /**
     * Read by getMatchEvents. That method takes the body as text and lets parseNumberedLists split
     * it into lists keyed "1" to "99".
     */
    private static final String tennisEventUrl = scoreBaseUrl + "/match/tennis/event";
    /**
     * Read by getTennisStatistics. Its body is taken as text and split by parseTennisStatistics
     * into at most seven TennisMatchStatisticsBean entries, one per key from "0" to "6".
     */
    public static final String tennisStatisticsUrl = scoreBaseUrl + "/match/contrast/tennis/statics";
    /**
     * 阵容(新)
     */
    private static final String soccerLineupNewUrl = StringChartEncrypt.serverPrefix + "-score/soccer/match/lineup/new";
    /**
     * Read by getMatchLineup, which expects MatchBasketBallLineup. The soccer lineup comes from
     * soccerLineupNewUrl through fetchMatchLineup as MatchLineup.
     */
    private static final String matchLineupUrl = StringChartEncrypt.serverPrefix + "-score/v4/matchLineup/getMatchLineup";
    //球队统计
    private static final String basketballTeamStatUrl = scoreBaseUrl + "/v7/queryBasketballTeamStat";
    //球员球队统计详情
    private static final String playerStatDetailUrl = scoreBaseUrl + "/v9/info/match/player/stat/detail";
    // 获取赛事文字直播
    private static final String queryMatchPhraseUrl = scoreBaseUrl + "/v7/queryMatchPhrase";
    // 赛事事件文字直播
    private static final String matchEventPhraseUrl = scoreBaseUrl + "/v1/match/event/prase";
    // 增量获取赛事文字直播
    private static final String incrementMatchPhrase = StringChartEncrypt.serverPrefix + "-score/v1/increment/queryMatchPhrase";
    // 获取赛事文字直播
    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";
    /**
     * Read by getBasketballScore; the result is delivered through relayBasketballScore as
     * BasketballScore.
     */
    private static final String basketballContrastUrl = scoreBaseUrl + "/v6/match/contrast/basketball";
    /**
     * Read by getBasketballPlayerStat. Unlike most names here it has no Url suffix, but it holds a
     * relative path like the rest and gets getBaseUrl() in front of it.
     */
    private static final String basketballPlayerStat = scoreBaseUrl + "/v7/queryBasketballPlayerStat";
    /**
     * Basketball score-difference path. getBasketFenCha reads gapStatUrl, not this constant.
     */
    private static final String basketballScoreDiff = scoreBaseUrl + "/query/score/diff/basketball";
    /**
     * Has a lowercase %s placeholder that String.format fills. tipsListUrl on the next line uses
     * %S instead.
     */
    public static final String tipsFormat = scoreBaseUrl + "/v1/tips/%s";
    /**
     * %S is the upper-case conversion of String.format: the argument is formatted and then
     * upper-cased. getMatchTips passes an int match id, so 4521 still yields /v1/tips/list/4521.
     * An argument with letters would come out in capitals.
     */
    public static final String tipsListUrl = scoreBaseUrl + "/v1/tips/list/%S";
    /**
     * Season stat by team, on v9, with a match id. teamSeasonStatListUrl next to it drops the
     * match id and is what queryTeamPlayerList reads, with teamId and seasonId.
     */
    public static final String teamSeasonStatWithMatchIdUrl = scoreBaseUrl + "/v9/queryTeamSeasonStat4ListWithMatchId";
    public static final String teamSeasonStatListUrl = scoreBaseUrl + "/v9/queryTeamSeasonStat4List";
    // 主客场战绩
    public static final String hostAndGuest = scoreBaseUrl + "/v4/team/hostAndGuest";
    /*
     * 近期战绩
     *
     * */
    // 近期战绩
    public static final String recentRecords = scoreBaseUrl + "/v4/team/recentRecords";
    // 近期赛程
    public static final String teamUpcomingUrl = scoreBaseUrl + "/v4/team/uncoming3";
    // 排名  联赛积分  积分榜
    public static final String matchLeagueRankUrl = scoreBaseUrl + "/v8/queryMatchLeagueRank";
    /**
     * 进球分布
     */
    public static final String goalStatUrl = scoreBaseUrl + "/v9/queryGoalStat";
    // 进球数-平均进球数
    public static final String goalStatRateUrl = scoreBaseUrl + "/v10/queryGoalStatRate";
    /**
     * Corner-kick rate path on v9. Like the goal and correct-score paths around it, it is public
     * and built on scoreBaseUrl.
     */
    public static final String cornerKicksRate = scoreBaseUrl + "/v9/queryCornerKicksRate";
    // 波胆统计
    public static final String correctScoreStatUrl = scoreBaseUrl + "/v9/queryCorrectScoreStat";
    /**
     * Public, like the other public constants here, so it may be read outside this class. A change
     * to its value reaches every request built from it there as well.
     */
    // 最佳
    public static final String bestStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/bestStat";
    // 趋势
    public static final String matchOTrendUrl = scoreBaseUrl + "/v9/queryMatchOTrend";
    /**
     * Read by getQuarterStats. That method's caller supplies every parameter in a map, and the
     * SingleScoreBean list goes to relayList02.
     */
    public static final String quarterStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/quarterStat";
    /**
     * Its reader getRecentRecords has a general name, but this is the basketball path. The soccer
     * recent-records path is recentRecords, read by fetchRecentHistory, which expects
     * RecentHistory rather than AnalysisHistory.
     */
    public static final String basketballRecentRecordsUrl = scoreBaseUrl + "/v4/team/recentRecords/basketball";
    /**
     * Read by getBasketballLeagueRank. The soccer form, matchLeagueRankUrl, is read by
     * fetchLeaguePoints, and both expect a LeaguePointGroup.
     */
    public static final String basketballLeagueRank = scoreBaseUrl + "/v8/queryMatchLeagueRank/basketball";

    /**
     * Its v5 suffix comes from StringChartEncrypt and is used as it stands. getMatchIndex reads
     * this path and turns the text body into a map with a caller-supplied decoder. matchIndexUrl2,
     * on the next line, is read by queryMatchIndexes instead, which expects a list of MatchIndex.
     */
    public static final String matchIndexUrl = StringChartEncrypt.serverPrefix + "-score/v5" + StringChartEncrypt.v5ScoreSuffix;
    public static final String matchIndexUrl2 = scoreBaseUrl + "/v5" + StringChartEncrypt.v5MatchSuffix;
    /**
     * Read by getUserBook. Together with resetUserBookUrl, myBookUrl and updateUserBookUrl it
     * forms the set of user book paths, all written as serverPrefix plus "-score" without going
     * through scoreBaseUrl.
     */
    public static final String queryUserBookUrl = StringChartEncrypt.serverPrefix + "-score/query/user/book";
    // 刷新赔率信息
    public static final String resetUserBookUrl = StringChartEncrypt.serverPrefix + "-score/reset/user/book";
    // 我关注的赔率
    public static final String myBookUrl = StringChartEncrypt.serverPrefix + "-score/query/my/book";
    /**
     * Read by updateUserBooks, which builds a JSON body holding a list array before the request is
     * sent.
     */
    public static final String updateUserBookUrl = StringChartEncrypt.serverPrefix + "-score/update/user/book";

    public static final String labelListLetterUrl = StringChartEncrypt.serverPrefix + "-score/lable/list/letter";
    /**
     * Carries the StringChartEncrypt route segment between v2 and filter/search. getFilterOdds
     * reads it with status, date and bookId.
     */
    public static final String filterSearchUrl = scoreBaseUrl + "/v2/" + StringChartEncrypt.routeSegment + "/filter/search";
    /**
     * Read by getHotTournaments, whose result is a plain list of String rather than a bean list.
     */
    public static final String hotTournamentUrl = scoreBaseUrl + "/v10/followTournament/hot";
    // 按关键字搜索联赛
    public static final String followTournamentKeyUrl = scoreBaseUrl + "/v10/followTournament/key";
    /**
     * Read by getMatchLibGroups(String, String) with a continent and a sport id. The int overload
     * reads esportTournamentDataListUrl instead.
     */
    public static final String followTournamentAllUrl = scoreBaseUrl + "/v10/followTournament/all";
    /**
     * Built on esportServerPrefix and an -esport-score service name, unlike the rest, yet
     * getMatchLibGroups(int, String, ...) still puts getBaseUrl() in front of it. Every group that
     * comes back through it is flagged by markEsportGroups.
     */
    public static final String esportTournamentDataListUrl = StringChartEncrypt.esportServerPrefix + "-esport-score/data/api/v1/game/tournament/data/list";
    /**
     * Read by fetchFollowTournaments with a user id. recentTournamentListUrl, on the next line, is
     * read by fetchRecentTournaments with a sport id, and both yield MatchLib lists.
     */
    public static final String followTournamentListUrl = scoreBaseUrl + "/v10/followTournament/list";
    public static final String recentTournamentListUrl = StringChartEncrypt.serverPrefix + "-score/recentTournament/list";
    /**
     * Read by saveFollowSets, which sends a user id and a JSONArray.
     */
    public static final String followTournamentSetUrl = StringChartEncrypt.serverPrefix + "-score/v10/followTournament/set";

    private static final String bestStatTypeUrl = scoreBaseUrl + "/v10/bestStat/type";
    private static final String bestStatOverviewUrl = scoreBaseUrl + "/v10/bestStat";
    /**
     * Read by getLeagueInfo with leagueId and userId; the result is one LeagueInfo.
     */
    private static final String leagueInfoUrl = scoreBaseUrl + "/v9/league/info";
    /**
     * The soccer and basketball round-select paths are chosen by getRoundSelect from its type
     * argument: 1 picks this one and 2 picks the next.
     */
    private static final String soccerRoundSelectUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/select";
    private static final String basketballRoundSelectUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/select";
    /**
     * getScheduleRoundDetail chooses between the round-detail pair: type 1 reads this soccer path,
     * and any other type reads the basketball one.
     */
    private static final String soccerRoundDetailUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/detail";
    private static final String basketballRoundDetailUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/detail";
    /**
     * Read by followHotTournament. removeFollowHotTournamentUrl, on the next line, is its
     * counterpart, read by removeFollowHotTournament with the same three values and the same
     * AttentionResultBean result.
     */
    private static final String addFollowHotTournamentUrl = StringChartEncrypt.serverPrefix + "-score/add/follow/hot/tournament";
    private static final String removeFollowHotTournamentUrl = StringChartEncrypt.serverPrefix + "-score/remove/follow/hot/tournament";
    private static final String dataStatUrl = scoreBaseUrl + "/v11/dataStat";
    private static final String dataStatTypeUrl = scoreBaseUrl + "/v10/dataStat/type";
    /**
     * Read by getMatchLibData, which also passes the stat type to MatchDataParamsUtils when the
     * reply has rows.
     */
    private static final String soccerDataStatUrl = scoreBaseUrl + "/data/bank/soccer/data/stat";
    /**
     * Read by getMatchLibDataTabs with a sport type.
     */
    private static final String soccerDataTypeUrl = scoreBaseUrl + "/data/bank/soccer/data/type";
    /**
     * Read by getPlayerRank for one season; the rows are delivered through deliverItemList.
     */
    private static final String soccerInfoValueRankUrl = scoreBaseUrl + "/data/bank/soccer/info/valueRank";
    /**
     * Read by getFifaRankData. getFifaRank uses the worldRank paths below instead.
     */
    private static final String soccerFifaRankUrl = scoreBaseUrl + "/data/bank/soccer/info/fifaRank";
    //足球榜单扩展信息
    private static final String soccerSeasonExtendAltUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";
    private static final String basketballSeasonExtendUrl = scoreBaseUrl + "/data/bank/basketball/season/extend";
    /**
     * Read by getClubRankSelect. The three rank paths after it are the ones getFifaRank chooses
     * among: type 1 takes the club rank, 2 the soccer country rank and 3 the basketball country
     * rank.
     */
    private static final String soccerClubRankSelectUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank/select";
    private static final String soccerClubRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank";
    private static final String soccerCountryRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/countryRank";
    private static final String basketballCountryRankUrl = scoreBaseUrl + "/data/bank/basketball/worldRank/countryRank";
    /**
     * The three survey paths here use an upper-case V before 10, unlike the lower-case v
     * elsewhere, and the letter is kept as written. getMatchLibInfo reads the info path,
     * getSoccerSurveyStat the stat path and getSeasonTeamStat the best path.
     */
    private static final String soccerSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/info";
    private static final String soccerSurveyStatUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/stat";
    private static final String soccerSurveyBestUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/best";
    /**
     * Read by getMatchCountries, which expects a MatchCountryResponse.
     */
    private static final String countryLeft = StringChartEncrypt.serverPrefix + "-score/v2/queryCountryLeft";
    /**
     * Read by queryHistorySameOdd, whose map step reformats handicap values.
     * historySameOddInfoUrl, below, is read by queryHistorySameOddInfo and yields
     * IndexHistoryTotal rows with no reformatting.
     */
    private static final String historySameOddUrl = StringChartEncrypt.serverPrefix + "-score/v10/historySameOdd";
    private static final String historySameOddInfoUrl = StringChartEncrypt.serverPrefix + "-score/v10/historySameO/info";
    /**
     * Read by getBasketFenCha, not by the basketball score-difference constant above.
     */
    private static final String gapStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/gapStat";
    /*
     * 赛事列表
     *
     */
    public static final String appMatchListPeriodUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/period";
    public static final String appMatchListOUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/o";
    /**
     * Same string as matchListExtendsUrl near the top.
     */
    public static final String appMatchListExtendsUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/extends";
    public static final String appMatchListInfoUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/info";
    public static final String appMatchHotTagUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/hotTag";
    public static final String appMatchFollowEventsUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/follow/events";
    public static final String appSearchMatchUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/searchMatch";
    /**
     * matchPushSetListUrl is the push settings list. setMatchPushUrl, on the next line, is where
     * saveSettings sends its sets array.
     */
    public static final String matchPushSetListUrl = StringChartEncrypt.serverPrefix + "-score/v1/match/push/set/list";
    public static final String setMatchPushUrl = StringChartEncrypt.serverPrefix + "-score/v1/set/match/push";
    public static final String appLeagueListUrl = StringChartEncrypt.serverPrefix + "-score/v2/app/getLeagueList";
    /**
     * Uses a -support service instead of -score, so it does not share scoreBaseUrl.
     */
    private static final String emulatorLiveDataReportUrl = StringChartEncrypt.serverPrefix + "-support/android/emulator/live/data/report";
    /**
     * Read by fetchSurveySchedule. basketballSurveyScheduleUrl, below, is read by
     * getBasketballSchedule, which also marks booked matches.
     */
    private static final String soccerSurveySchedule = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/schedule";
    /**
     * Read by getSoccerSurveyDigital, and soccerSurveyInfoUrl2 on the next line by
     * getSoccerSurveyInfo. Both are separate from the V10 survey paths above.
     */
    private static final String soccerSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/digital";
    private static final String soccerSurveyInfoUrl2 = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/info";

    private static final String basketballSurveyScheduleUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/schedule";
    /**
     * Read by getBasketballSurveyDigital, which still expects the SoccerSurveyDigital class. In
     * the same way, basketballSurveyInfoUrl feeds SoccerSurveyInfo through
     * getBasketballSurveyInfo.
     */
    private static final String basketballSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/digital";

    private static final String basketballSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/info";
    /**
     * Read by addAppointment, and the next line by cancelAppointment. Both list getUid() as userId
     * even though the path sits under anonymous.
     */
    public static final String appointmentAddUrl = StringChartEncrypt.serverPrefix + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = StringChartEncrypt.serverPrefix + "-score/anonymous/v1/app/appointment/cancel";
    public static final String soccerTeamTimeSelectUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/timeSelect";

    public static final String soccerTeamBaseInfoUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/baseInfo";
    public static final String soccerTeamUnFollowUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/teamUnFollow";
    public static final String soccerTeamFollowUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/teamFollow";
    public static final String soccerTeamSurveyScheduleUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/schedule";
    public static final String playerTransferAddendumUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/addendum/playerTransfer";
    public static final String soccerTeamSurveyPlayerTransferUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/playerTransfer";
    public static final String soccerTeamSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/digital";
    public static final String soccerTeamSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/survey/info";
    public static final String soccerTeamTabSelectUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/tabSelect";
    public static final String soccerTeamScheduleDetailUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/schedule/detail";
    public static final String soccerTeamDataStatUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/data/stat";
    public static final String soccerTeamLineupCoachUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/lineup/coach";
    public static final String soccerTeamLineupPlayerUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/lineup/player";
    public static final String soccerTeamLineupSelectUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/lineupSelect";
    public static final String soccerTeamPlayerTransferSelectUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/team/addendum/playerTransfer/select";

    public static final String basketballTeamSurveyPlayerLineupUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/survey/playerLineup";
    public static final String basketballTeamSurveyPlayerLineupSizeUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/survey/playerLineupSize";

    public static final String basketballTeamPlayerDataStatUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/player/data/stat";
    public static final String basketballLineupPlayer = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/lineup/player";
    /*
     * 赛事标签列表
     *
     */
    public static final String matchLabelListUrl = StringChartEncrypt.serverPrefix + "-score/lable/matchLableList";
    /*
     * 篮球球员详情
     *
     */
    public static final String basketballPlayerDetailUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/detail";
    /*
     * 足球球员详情
     *
     */
    public static final String soccerPlayerDetailUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/detail";
    /*
     * 篮球球员最近比赛场次统计
     *
     */
    public static final String basketballPlayerRecentMatchTime = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/recent/match/timeSelect";
    /*
     * 足球球员最近比赛场次统计
     *
     */
    public static final String soccerPlayerRecentMatchTime = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/recent/match/timeSelect";
    /**
     * Read by getCareerStat when isBasketball is true; soccerCareerStatUrl, below, covers the
     * other case.
     */
    public static final String basketballCareerStatUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/career/stat";
    /*
     * 篮球球员最近比赛
     *
     */
    public static final String basketballPlayerRecentMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/recent/match";
    /**
     * getPlayerRecentMatch chooses between the soccer and basketball recent-match paths from its
     * isBasketball flag.
     */
    public static final String soccerPlayerRecentMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/recent/match";
    public static final String soccerCareerStatUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/career/stat";
    /**
     * Read by getPlayerAbility with a player id.
     */
    public static final String playerAbilityUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/ability";
    /*
     * 球员转会记录
     *
     */
    public static final String playerTransferUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/transfer";
    /**
     * Public and not final, like basketballHalfFullStatUrl below. getHalfFullAnalysis reads this
     * one and getHalfFullStat the basketball one, each at call time, so a reassignment affects
     * every later request.
     */
    public static String halfFullAnalysisUrl = scoreBaseUrl + "/match/soccer/analyze/halfFull";
    /*
     * 篮球 上下半场数据
     *
     */
    public static String basketballHalfFullStatUrl = scoreBaseUrl + "/match/basketball/analyze/halfFullStat";
    /**
     * Holds one %s that String.format fills with a match id. matchAiReadUrl adds /read after it
     * and is read by getMatchAiRead. Both are public and not final.
     */
    public static String openAiMatchUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiSegment + "/%s";
    public static String matchAiReadUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiSegment + "/%s/read";
    /**
     * Read by getSurveyInfo, which fills the %s with its sportId argument.
     */
    public static final String openAiMatchV3Url = StringChartEncrypt.serverPrefix + "-score/openai/matches/" + StringChartEncrypt.openAiSegment + "/v3/%s";
    /*
     * openai 用户记录
     *
     */
    public static final String openAiUserRecordUrl = StringChartEncrypt.serverPrefix + "-score/openai/matches/" + StringChartEncrypt.openAiSegment + "/user/record";
    /**
     * Read by queryMatchesByIds, which returns an Observable keyed by match id instead of taking a
     * callback.
     */
    public static final String matchesByIdsUrl = StringChartEncrypt.serverPrefix + "-score/v10/queryMatchByIds";
    /*
     * 关注赛事
     *
     */
    // 关注联赛
    public static final String attentionTournament = StringChartEncrypt.serverPrefix + "-score/app/index/attention/tournament";
    /*
     * 关注比赛
     *
     */
    public static final String attentionMatch = StringChartEncrypt.serverPrefix + "-score/app/report/attention/match";
    /*
     * 预约赛事列表
     *
     */
    public static final String reportReserveMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/report/reserve/match";

    /*
     * 足球 数据排行 球队列表、球员列表、联赛List
     * */
    public static final String soccerBestType = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/best/type/new";
    /*
     * 足球 榜单详情
     * */
    public static final String bestStatNewUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/best/stat/new";

    /**
     * Read by getTeamArchives, so that method lists basketball types, while fetchTeamArchives
     * reads the soccer soccerBestType path. Both deliver TeamArchive lists.
     */
    public static final String basketballBestTypeUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/best/type";
    /*
     * 篮球 榜单详情
     * */
    public static final String basketballBestStatUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/best/stat";

    /**
     * Read by getSeasonStageGroups. The two paths after it are read by getBasketballScoreData
     * (team rank) and getBasketballPromotionChart.
     */
    public static final String basketballRankSeasonStageUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/rank/seasonStage";
    public static final String basketballTeamRankUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/rank";
    public static final String basketballPromotionChartUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/rank/promotionChart";

    /**
     * One Gson instance shared by parseNumberedLists and parseTennisStatistics. Other methods here
     * create a fresh Gson each time instead.
     */
    private Gson gson = new Gson();

    /**
     * relayFailureOne through relayFailureSixteen read the message with getErrorMessage, while the
     * failure relays from forwardFailure onward use getErrorMsg. The public handle methods choose
     * the relay, so moving a handler to a different relay can also change which ErrorInfo accessor
     * supplies the message.
     */
    private static void relayFailureOne(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Passes the map from getMatchIndex straight to onSuccess. Its keys and lists are whatever the
     * caller's decoder built from the text body.
     */
    private static void deliverMap(ScopeCallback callback, Map stringStringMap) throws Exception {
        callback.onSuccess(stringStringMap);
    }

    private static void relayFailureTwo(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureThree(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Shared by getIntegralRank and getBasketballScoreData, which pass lists of different element
     * types. The raw List parameter is what lets one relay serve both.
     */
    private static void deliverList(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }


    private static void relayFailureFour(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureFive(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }


    private static void deliverItemList(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayFailureSix(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Reformats handicap values in place before delivery. The caller sees the formatted strings,
     * and the values as sent are not kept anywhere.
     */
    private static void deliverMatchIndexList(ScopeCallback callback, List list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            MatchIndex indexRateInfo = (MatchIndex) list.get(i);
            // Only type ids "1" and "121" are touched, compared as strings. Each item must be a
            // MatchIndex with a non-null type id, because equals is called on it. Any other type,
            // for example "2", reaches the callback unchanged.
            if (indexRateInfo.getTypeId().equals("1") || indexRateInfo.getTypeId().equals("121")) {
                indexRateInfo.setOvalueSlash(YPanTransformation.formatHandicap(indexRateInfo.getOvalueSlash()));
                indexRateInfo.setOvalue0Slash(YPanTransformation.formatHandicap(indexRateInfo.getOvalue0Slash()));
            }
        }
        // Called once after the loop, with the same list object that came in.
        callback.onSuccess(list);
    }

    private static void relayFailureSeven(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureEight(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void deliverBasketballStatic(ScopeCallback callback, BasketballStatic basketballStatic) throws Exception {
        callback.onSuccess(basketballStatic);
    }

    private static void relayFailureNine(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureTen(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureEleven(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Copies the guest and host full names from a list entity onto a search bean, but only when
     * both carry the same matchId. On a mismatch, or with any null argument, nothing changes.
     */
    public static void copyTeamNames(MatchListItemEntity matchListItemEntity, SearchScheduleListItemBean searchScheduleListItemBean) {
        if (matchListItemEntity == null || searchScheduleListItemBean == null) {
            return;
        }
        if (matchListItemEntity.matchId == searchScheduleListItemBean.matchId) {
            searchScheduleListItemBean.guestTeamFullName = matchListItemEntity.getGuestTeamFullName();
            searchScheduleListItemBean.hostTeamFullName = matchListItemEntity.getHostTeamFullName();
            return;
        }
    }

    private static void relayFailureTwelve(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Runs inside queryHistorySameOdd's map step, so it executes before delivery, and any
     * exception it throws goes to that request's error side. typeId comes from the type entry of
     * the caller's map and must be present, because equals is called on it.
     */
    private static IndexHistoryData transformIndexHistory(String typeId, IndexHistoryData data) throws Exception {
        // A null result, a null list or an empty list is returned as it is, so the callback may
        // still receive data that has nothing to show.
        if (data == null || data.list == null || data.list.isEmpty()) {
            return data;
        }
        IndexHistoryItem indexChangeItem = data.list.get(0);
        // The first item gets a back reference to the whole IndexHistoryData; later items do not.
        if (indexChangeItem != null) {
            indexChangeItem.setIndexHistory(data);
        }
        // The header value valuex is reformatted for four type ids, while the per-item loop below
        // converts only type "1". With type "13", for example, valuex changes and every item's
        // ovalue stays as sent.
        if (typeId.equals("1")
                || typeId.equals("121")
                || typeId.equals("13")
                || typeId.equals("132")
        ) {
            String valueX = data.getValuex();
            valueX = YPanTransformation.formatHandicap(valueX);
            data.setValuex(valueX);
        }
        int size = data.list.size();
        for (int i = 0; i < size; i++) {
            IndexHistoryItem item = data.list.get(i);
            // Only type "1" has its per-item value converted
            if (item != null) {
                if (typeId.equals("1")) {
                    String ovalueNow = item.getOvalue();
                    ovalueNow = YPanTransformation.formatHandicap(ovalueNow);
                    item.setOvalue(ovalueNow);
                }
            }
        }
        return data;
    }

    private static void relayFailureThirteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureFourteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void deliverString(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void deliverIndexHistory(ScopeCallback callback, IndexHistoryData indexHistoryData) throws Exception {
        callback.onSuccess(indexHistoryData);
    }

    private static void deliverMatchLineup(ScopeCallback callback, MatchLineup matchLineup) throws Exception {
        callback.onSuccess(matchLineup);
    }

    private static void relayFailureFifteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureSixteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void forwardFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void relayFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void passFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void reportFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyOdd(ScopeCallback lambda, CompanyMatchOdd companyMatchOdd) throws Exception {
        lambda.onSuccess(companyMatchOdd);
    }

    /**
     * Replaces the server message with a fixed retry prompt and keeps only the error code, so
     * whoever reads the LiveDataWrap never sees the server's own wording.
     */
    private static void notifyLiveDataError(LiveDataWrap liveDataWrap, ErrorInfo it) throws Exception {
        liveDataWrap.setFailed(it.getErrorCode(), "网络异常，请重试！");
    }

    /**
     * A null or empty body yields onSuccess(null) rather than a failure, so the callback must
     * accept null. Any other body is parsed into PtMatchBean with rxhttp's GsonUtil.
     */
    private static void notifyParsedPtMatch(ScopeCallback callback, String raw) throws Exception {
        if (!TextUtils.isEmpty(raw)) {
            callback.onSuccess((PtMatchBean) GsonUtil.fromJson(raw, PtMatchBean.class));
        } else {
            callback.onSuccess(null);
        }
    }

    private static void notifyCoach(ScopeCallback scopeCallback, FootballCoachInfo it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    /**
     * Hands the raw event-phrase text, the callback and the match type to BackgroundParseTask.
     * This method itself calls neither onSuccess nor onFailed.
     */
    private void parseInBackground(ScopeCallback callback, int type, String data) throws Exception {
        // 数据在后台线程解析后再回调
        RxJavaUtils.runAsync(new BackgroundParseTask(data, callback, type));
    }

    private static void notifyList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void sendFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void deliverFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void propagateFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void signalFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void emitFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyString(ScopeCallback callback, String it) throws Exception {
        callback.onSuccess(it);
    }

    private static void notifyPlayerDetail(ScopeCallback callback, FootballPlayerInfoDetail it) throws Exception {
        callback.onSuccess(it);
    }

    private static void dispatchFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyIntegral(ScopeCallback scopeCallback, IntegralAppendInfo it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    private static void publishList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void routeFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void postFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Calls onFailed without a null check, unlike reportLifecycleFailure further down, so the
     * callback passed in must not be null.
     */
    private static void notifyLifecycleFailure(LifecycleCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * 将文本中出现的关键字字符（不区分大小写）标成主题色
     */
    private static SpannableStringBuilder highlightMatches(String str, String key) {
        // A null or empty text gives an empty builder. A non-empty text with an empty key comes
        // back as the text with no spans.
        if (TextUtils.isEmpty(str)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder sb;
        sb = new SpannableStringBuilder(str);
        if (TextUtils.isEmpty(key)) {
            return sb;
        }
        // 得到要查询的字符
        // Each character of the key is highlighted on its own, not the key as a whole word.
        char[] keyChars = key.toCharArray();
        // 要搜索的key 可能不止一个字 所以需要分开
        HashSet<String> keySet = new HashSet<String>();
        // Each character becomes its own search term, and the HashSet drops repeats after
        // upper-casing, so key "aAb" searches only for "A" and "B".
        for (int i = 0; i < keyChars.length; i++) {
            String keyChar = "" + keyChars[i];
            // 全大写
            keySet.add(keyChar.toUpperCase());
        }
        for (String query : keySet) {
            // 正则匹配规则
            Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(query));
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                // If resolving the theme color fails, the failure is printed and only that one
                // occurrence stays unstyled; the loop keeps going over the rest of the matches.
                try {
                    sb.setSpan(new ForegroundColorSpan(SkinCompatResources.h()
                                    .b(com.lordemex.xyty.baselib.R.color.color_theme_color))
                            , matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        return sb;
    }

    private static void notifyAnchorGroup(ScopeCallback callback, MatchAnchorGroup groups) throws Exception {
        callback.onSuccess(groups);
    }

    private static void sendList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void notifyMatchItem(ScopeCallback callback, MatchItemBean it) throws Exception {
        callback.onSuccess(it);
    }

    /**
     * Unlike notifyLifecycleFailure, this accepts a null callback and then does nothing.
     * fetchOpenAiPicks is the handler that reaches it.
     */
    private static void reportLifecycleFailure(LifecycleCallback callback, ErrorInfo it) throws Exception {
        if (callback != null) {
            callback.onFailed(it.getErrorCode(), it.getErrorMsg());
        }
    }

    private static void forwardError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void relayError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void passError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyLeaguePoints(ScopeCallback callback, LeaguePointGroup points) throws Exception {
        callback.onSuccess(points);
    }

    private static void notifyRecentRecord(ScopeCallback callback, TeamRecentRecord record) throws Exception {
        callback.onSuccess(record);
    }

    /**
     * Used by fetchAnalysisHistory. An entry is looked at only when the match, its rate detail and
     * its get_$1() entry are all non-null; the matches list itself must not be null. Values are
     * changed on the same object that is then delivered.
     */
    private static void publishHistory(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // 指定盘口类型的盘口值需要重新格式化
        for (int j = 0; j < it.getMatches().size(); j++) {
            if (it.getMatches().get(j) != null
                    && it.getMatches().get(j).getRateDetail() != null
                    && it.getMatches().get(j).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean wf = it.getMatches().get(j).getRateDetail().get_$1();
                // Type ids 1, 121, 13 and 132 get both values reformatted. A match with type id 2,
                // say, is passed on as sent.
                if (wf.getTypeId() == 1
                        || wf.getTypeId() == 121 || wf.getTypeId() == 13 || wf.getTypeId() == 132) {
                    //胜负格式化
                    wf.setOvalueNum(YPanTransformation.formatHandicap(wf.getOvalueNum()));
                    wf.setOvalue0Slash(YPanTransformation.formatHandicap(wf.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(it);
    }


    private static void notifyJudge(ScopeCallback callback, FootballJudgeInfo it) throws Exception {
        callback.onSuccess(it);
    }

    private static void deliverMatchItem(ScopeCallback callback, MatchItemBean it) throws Exception {
        callback.onSuccess(it);
    }

    private static void sendError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void deliverError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void propagateError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void signalError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void emitError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * A non-empty list is delivered directly. A null or empty list triggers fetchEventPhrase with
     * 2, and then this method delivers nothing itself.
     */
    private void fetchIfEmpty(int type, ScopeCallback callback, List it) throws Exception {
        // The first argument is named type, but fetchMatchPhrase passes its matchId here, and
        // fetchEventPhrase receives it as the match id.
        if (it != null && it.size() != 0) {
            callback.onSuccess(it);
        } else {
            // The Disposable returned by fetchEventPhrase is not kept. The same callback receives
            // whatever that fallback request delivers, so the answer the caller sees may come from
            // the second endpoint rather than the first.
            fetchEventPhrase(type, callback, 2);
        }
    }

    /**
     * Used by getRecentRecords. The reformatting matches publishHistory line for line, so a new
     * type id has to be added in every copy: publishHistory, deliverHistory,
     * notifyAnalysisHistory, notifyFbHistory and relayRecentHistory.
     */
    private static void deliverHistory(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // 指定盘口类型的盘口值需要重新格式化
        for (int j = 0; j < it.getMatches().size(); j++) {
            if (it.getMatches().get(j) != null
                    && it.getMatches().get(j).getRateDetail() != null
                    && it.getMatches().get(j).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean wf = it.getMatches().get(j).getRateDetail().get_$1();
                if (wf.getTypeId() == 1
                        || wf.getTypeId() == 121 || wf.getTypeId() == 13 || wf.getTypeId() == 132) {
                    //胜负格式化
                    wf.setOvalueNum(YPanTransformation.formatHandicap(wf.getOvalueNum()));
                    wf.setOvalue0Slash(YPanTransformation.formatHandicap(wf.getOvalue0Slash()));
                }
            }
        }

        callback.onSuccess(it);
    }

    private static void notifyGoalInfo(ScopeCallback callback, BaseGoalInfo it) throws Exception {
        callback.onSuccess(it);
    }

    private static void routeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Same fallback as fetchIfEmpty, but used by fetchPhraseList, and it asks fetchEventPhrase for
     * match type 1 instead of 2. The first argument again carries the match id.
     */
    private void fetchIfEmptyOrDefault(int type, ScopeCallback callback, List it) throws Exception {
        if (it != null && it.size() != 0) {
            callback.onSuccess(it);
        } else {
            fetchEventPhrase(type, callback, 1);
        }
    }

    private static void notifyTennisStat(ScopeCallback callback, TennisStat it) throws Exception {
        callback.onSuccess(it);
    }

    private static void postError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyApiFailure(ApiCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void reportApiFailure(ApiCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void returnFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void informFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void returnError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void deliverAnchorGroup(ScopeCallback callback, MatchAnchorGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void broadcastFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyText(ScopeCallback callback, String it) throws Exception {
        callback.onSuccess(it);
    }

    private static void announceError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void announceFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifySearch(ScopeCallback lambda, LiveSearch liveSearch) throws Exception {
        lambda.onSuccess(liveSearch);
    }

    private static void publishError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Keys are probed as the strings "1" to "99" in ascending order, so "0", "100" or any
     * non-numeric key is ignored.
     */
    private void parseNumberedLists(ScopeCallback callback, String it) throws Exception {
        JSONObject dataJson = new JSONObject(it);
        // LinkedTreeMap keeps insertion order, so the map iterates in the numeric order of the
        // keys found: a body with keys "3" and "1" comes out as "1", then "3".
        Map<String, List<TennisMatchEventBean>> envelopeMap = new LinkedTreeMap<>();
        for (int i = 1; i < 100; i++) {
            if (dataJson.has("" + i)) {
                // getString on an array value gives its JSON text, which the shared gson field
                // then reads as a list of TennisMatchEventBean.
                List<TennisMatchEventBean> myList = gson.fromJson(dataJson.getString("" + i),
                        new TypeToken<List<TennisMatchEventBean>>() {
                        }.getType());
                envelopeMap.put("" + i, myList);
            }
        }
        callback.onSuccess(envelopeMap);
    }

    private static void transmitError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyBasketExtend(ScopeCallback scopeCallback, BasketBallExendBean it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    private static void notifyLineup(ScopeCallback scopeCallback, MatchBasketBallLineup it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    private static void notifyAnalysisHistory(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // 指定盘口类型的盘口值需要重新格式化
        for (int j = 0; j < it.getMatches().size(); j++) {
            if (it.getMatches().get(j) != null
                    && it.getMatches().get(j).getRateDetail() != null
                    && it.getMatches().get(j).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean wf = it.getMatches().get(j).getRateDetail().get_$1();
                if (wf.getTypeId() == 1
                        || wf.getTypeId() == 121 || wf.getTypeId() == 13 || wf.getTypeId() == 132) {
                    //胜负格式化
                    wf.setOvalueNum(YPanTransformation.formatHandicap(wf.getOvalueNum()));
                    wf.setOvalue0Slash(YPanTransformation.formatHandicap(wf.getOvalue0Slash()));
                }
            }
        }

        callback.onSuccess(it);
    }

    private static void emitList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void conveyError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyFbHistory(ScopeCallback callback, AnalysisFbHistory it) throws Exception {
        // 指定盘口类型的盘口值需要重新格式化
        for (int j = 0; j < it.getMatches().size(); j++) {
            if (it.getMatches().get(j) != null
                    && it.getMatches().get(j).getRateDetail() != null
                    && it.getMatches().get(j).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean wf = it.getMatches().get(j).getRateDetail().get_$1();
                if (wf.getTypeId() == 1
                        || wf.getTypeId() == 121 || wf.getTypeId() == 13 || wf.getTypeId() == 132) {
                    //胜负格式化
                    wf.setOvalueNum(YPanTransformation.formatHandicap(wf.getOvalueNum()));
                    wf.setOvalue0Slash(YPanTransformation.formatHandicap(wf.getOvalue0Slash()));
                }
            }
        }

        callback.onSuccess(it);
    }

    private static void yieldError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Only keys "0" to "6" are read, each as one object. Missing keys are skipped without a
     * placeholder, so list positions shift: body {"0":..,"2":..} gives a two-element list whose
     * second item came from key "2".
     */
    private void parseTennisStatistics(LiveDataWrap liveDataWrap, String data) throws Exception {
        JSONObject dataJson = new JSONObject(data);
        List<TennisMatchStatisticsBean> tennisMatchStatisticsBeans = new LinkedList<>();
        if (dataJson.has("0")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("0"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("1")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("1"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("2")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("2"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("3")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("3"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("4")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("4"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("5")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("5"),
                    TennisMatchStatisticsBean.class));
        }
        if (dataJson.has("6")) {
            tennisMatchStatisticsBeans.add(gson.fromJson(dataJson.getString("6"),
                    TennisMatchStatisticsBean.class));
        }
        // Runs in the subscribe consumer of getTennisStatistics, which observes on the Android
        // main thread, so the JSON parsing also happens on that thread.
        liveDataWrap.setSuccess(tennisMatchStatisticsBeans);
    }

    /**
     * Fills team names on each search bean from the entity stored under its match id. Null lists,
     * null maps, null beans and ids missing from the map are all skipped.
     */
    public static void attachMatchEntity(List<SearchScheduleListItemBean> beans
            , HashMap<Integer, MatchListItemEntity> hashMap) {
        if (beans == null || hashMap == null) {
            return;
        }
        for (SearchScheduleListItemBean b : beans
        ) {
            if (b == null) {
                continue;
            }
            MatchListItemEntity entity = hashMap.get(b.getMatchId());
            if (entity == null) {
                continue;
            }
            // Every bean that has an entry is passed to copyTeamNames.
            copyTeamNames(entity, b);
        }
    }

    private static void forwardScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void returnList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void yieldList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void relayScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyTennisScore(ScopeCallback callback, TennisMatchScore it) throws Exception {
        callback.onSuccess(it);
    }

    private static void postList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void passScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void reportScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void notifyBaseballScore(ScopeCallback callback, BaseballAllScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void notifyScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Checks the callback for null before delivery. getOdsBooks is the caller here and passes on
     * whatever callback loadOdsBooks received.
     */
    private static void notifyLifecycleList(LifecycleCallback liveDataWrap, List data) throws Exception {
        if (liveDataWrap != null) {
            liveDataWrap.onSuccess(data);
        }
    }

    private static void sendScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void deliverLeaguePoints(ScopeCallback callback, LeaguePointGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void deliverScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void publishFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void transmitFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void conveyFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void yieldFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void broadcastList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void relayList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void forwardList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void propagateScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void signalScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void dispatchError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void informError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void broadcastError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void conveyScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void emitScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }


    /*---------------------------------私有方法区----------------------------------------*/

    private static void forwardError01(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayBasketBallRank(ScopeCallback callback, BasketBallRankBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    /**
     * 指定玩法类型的盘口值经 YPanTransformation 转换后再回调
     */
    private static void relayRecentHistory(ScopeCallback callback, RecentHistory history) throws Exception {
        // Same reformatting as the other history relays, applied to the RecentHistory from
        // fetchRecentHistory. Here each match is cast to MatchTeamInfo, so every non-null entry in
        // the list must be of that class.
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YPanTransformation.formatHandicap(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YPanTransformation.formatHandicap(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void forwardError02(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Sets isESport on every group and copies the groups into a new list; null and empty inputs
     * are returned unchanged. Each element must be a non-null MatchLibGroup.
     */
    private static List markEsportGroups(List list) throws Exception {
        if (list == null || list.isEmpty()) {
            return list;
        }
        List tagged = new ArrayList<>();
        for (MatchLibGroup item : (List<MatchLibGroup>) list) {
            item.isESport = true;
            tagged.add(item);
        }
        return tagged;
    }

    private static void forwardError03(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError04(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Sizes the HashMap from the list and keys each MatchInfo by getMatchId(). If two entries
     * share an id, the later one replaces the earlier. The list must not be null.
     */
    private static Map indexMatchInfoById(List list) throws Exception {
        Map map = new HashMap<>(list.size());
        for (MatchInfo info : (List<MatchInfo>) list) {
            map.put(info.getMatchId(), info);
        }
        return map;
    }

    private static void forwardError05(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList01(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayIntegralRecord(ScopeCallback callback, TeamIntegralRecord record) throws Exception {
        callback.onSuccess(record);
    }

    private static void relaySoccerStatistics(ScopeCallback callback, FootballStatisticsSoccer soccer) throws Exception {
        callback.onSuccess(soccer);
    }

    private static void relaySurveyInfo(ScopeCallback callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void forwardError06(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError07(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError08(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError09(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList02(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayList03(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relaySurveyDigital(ScopeCallback callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void forwardError10(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError11(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError12(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError13(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError14(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList04(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayList05(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void forwardError15(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError16(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError17(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError18(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError19(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError20(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList06(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayDataTracking(ScopeCallback callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    private static void relayList07(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayString(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void forwardError21(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError22(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError23(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError24(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList08(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayDataTracking2(ScopeCallback callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    private static void relayCountryResponse(ScopeCallback callback, MatchCountryResponse response) throws Exception {
        callback.onSuccess(response);
    }

    private static void forwardError25(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError26(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError27(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // 错误码为 200 时按成功处理，回调空数据
    private static void forwardErrorOrNullSuccess1(ScopeCallback callback, ErrorInfo info) throws Exception {
        // fetchBasketballBest is the handler that uses this copy. Its callers see onSuccess(null)
        // rather than onFailed for code 200, and every other code is forwarded with its message.
        if (info.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayPlayerInfo(ScopeCallback callback, FootballPlayerInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void relayBasketballScore(ScopeCallback callback, BasketballScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void forwardError28(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError29(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError30(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError31(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError32(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList09(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void forwardError33(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayBasketballPlayerStat(ScopeCallback callback, BasketballPlayerStatBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void relayFootBallRank(ScopeCallback callback, FootBallRankBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void relayEventFilter(ScopeCallback callback, MatchEventFilterResponse response) throws Exception {
        callback.onSuccess(response);
    }

    // 将返回的 list 数组逐项解析为 FifaRankData
    private static void relayFifaRankList(ScopeCallback callback, com.alibaba.fastjson.JSONObject object) throws Exception {
        // Each element of the list array is written back to JSON text and parsed with a new Gson
        // into FifaRankData. Order is kept, so index i of the result holds array element i.
        com.alibaba.fastjson.JSONArray jsonArray = object.getJSONArray("list");
        List list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(new Gson().fromJson(jsonArray.getString(i), FifaRankData.class));
        }
        callback.onSuccess(list);
    }

    private static void forwardError34(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError35(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // 错误码为 200 时按成功处理，回调空数据
    private static void forwardErrorOrNullSuccess2(ScopeCallback callback, ErrorInfo info) throws Exception {
        // Same code 200 rule as forwardErrorOrNullSuccess1; fetchPlayerRanks is the handler that
        // reaches this copy.
        if (info.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError36(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList10(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayList11(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayMatchProgress(ScopeCallback callback, FootballMatchEventProgress progress) throws Exception {
        callback.onSuccess(progress);
    }

    private static void relayList12(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void forwardError37(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError38(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError39(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError40(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relaySurveyDigital2(ScopeCallback callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void relayGoalDistribution(ScopeCallback callback, GoalDistributeResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void relayList13(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayList14(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void forwardError41(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError42(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError43(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError44(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relaySurveyInfo2(ScopeCallback callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void relayList15(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayApiList(ApiCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayRankExtend(ScopeCallback callback, MatchLibRankData.Extend extend) throws Exception {
        callback.onSuccess(extend);
    }

    private static void forwardError45(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError46(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardApiError(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError47(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * 标记当前用户已预约的赛程后回调
     */
    private static void markAppointmentsAndRelay(ScopeCallback callback, List list) throws Exception {
        // Reads the shared UserResourceRepository.userResources. When it is missing, or has no
        // booked ids, the list is delivered unmarked.
        UserResources resources = UserResourceRepository.userResources;
        if (resources != null && resources.getBookMatchIds() != null) {
            for (MatchPlanBean bean : (List<MatchPlanBean>) list) {
                int[] bookMatchIds = UserResourceRepository.userResources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; i++) {
                    // Booked ids are ints and bean match ids are strings, so each id is turned
                    // into its decimal text before the comparison: ids [101, 205] mark the bean
                    // with matchId "205". A bean is only ever set to true here, never reset to
                    // false.
                    if (("" + bookMatchIds[i]).equals(bean.getMatchId())) {
                        bean.setUserIsAppointment(true);
                    }
                }
            }
        }
        callback.onSuccess(list);
    }

    private static void forwardError48(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void forwardError49(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayList16(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

/*===================================================普通方法区====================================*/

    public Disposable queryMatchIndexes(String matchId, String bookId, String type, ScopeCallback<List<MatchIndex>> callback) {
        // Reads matchIndexUrl2 rather than matchIndexUrl and hands the list to
        // deliverMatchIndexList, which reformats types "1" and "121" before onSuccess.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchIndexUrl2))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("typeId", type)
                .r(MatchIndex.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> deliverMatchIndexList(callback, list), new ScopeErrorForwarderTwentyOne(callback));
    }

    public Disposable queryPlayerRecentMatches(String playerId, boolean isBasketball, ScopeCallback<List<MatchLibTeamSeason>> callback) {

        // The sport flag picks the basketball or soccer time-select path; the rest of the chain is
        // the same for both sports.
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchTime : soccerPlayerRecentMatchTime)))
                .a("playerId", playerId)
                .r(MatchLibTeamSeason.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorRelayU1(callback));

    }

    public Disposable followHotTournament(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {

        // Lists tournamentId, userId and sportType for the follow path. removeFollowHotTournament
        // mirrors this chain on the remove path.
        return getApi(RxHttp.w(getBaseUrl() + addFollowHotTournamentUrl))
                .a("tournamentId", tournamentId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderTwentyFour(callback));
    }

    public Disposable queryHistorySameOdd(Map<String, String> params, ScopeCallback<IndexHistoryData> callback) {
        // Read from the caller's map before the request is built, and captured by the map lambda.
        // transformIndexHistory needs it to be non-null.
        String type = params.get("type");
        return getApi(RxHttp.u(getBaseUrl() + historySameOddUrl)).c(params)
                .q(IndexHistoryData.class)
                .map(data -> transformIndexHistory(type, data))
                .as(RxLife.e(callback.getOwner()))
                .b(data -> deliverIndexHistory(callback, data), new ScopeErrorTracker(callback));
    }

    /**
     * 获取足球球员信息
     *
     * @param matchId
     * @param playerId
     * @param teamId
     * @param position
     * @param callback
     */
    public Disposable queryFootballPlayerInfo(int matchId, int playerId, int teamId, int position,
                                              ScopeCallback<FootballPlayerInfo> callback) {

        // Lists position along with match, player and team ids, whereas the football half of
        // getPlayerInfoDetail, on the same URL, leaves position out.
        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.footballPlayerInfoUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> relayPlayerInfo(callback,info), new ScopeErrorHandler(callback));
    }

    public Disposable uploadBehavior(BaseBehavior behavior, ApiCallback<String> callback) {
        // Both the URL and the body come from the behavior object: its type supplies getUpUrl()
        // and the behavior itself supplies getUpStr(). The result goes straight to
        // callback.onSuccess through subscribe, with no owner passed to RxLife.
        return getApi(RxHttp.w(getBaseUrl() + behavior.getBevaviorTypeName().getUpUrl()))
                .C(behavior.getUpStr())
                .t()
                .subscribe(callback::onSuccess, new ApiErrorRelay(callback));
    }


    public Disposable queryHistorySameOddInfo(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        // Unlike queryHistorySameOdd, nothing here reformats values; the IndexHistoryTotal list
        // goes to notifyList as received.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + historySameOddInfoUrl))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("type", type)
                .r(IndexHistoryTotal.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> notifyList(callback, list), new ScopeErrorForwarder2(callback));
    }

    /**
     * 查询球队赛季球员列表
     *
     * @param callback
     */
    public Disposable queryTeamPlayerList(String teamId, int seasonId, ScopeCallback<FootballPlayerListBean> callback) {
        // Reads teamSeasonStatListUrl, the path without a match id, and expects one
        // FootballPlayerListBean rather than a list.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + teamSeasonStatListUrl))
                .a("teamId", teamId)
                .a("seasonId", seasonId)
                .q(FootballPlayerListBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorRelayI1(callback));
    }

    public Disposable updateUserBooks(ComitBookReqBody body, ScopeCallback<String> callback) {
        // Builds {"list":[...]} with one object per book: bookId goes through
        // StringParser.parseNumber, isTop becomes 1 or 0, and addTime and isDefault are copied as
        // given. A book with isTop true and isDefault 0 becomes an entry with isTop 1 and
        // isDefault 0.
        JSONObject mainObj = new JSONObject();
        List<ComitBookBean> comitBookList = body.getComitBookList();
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (ComitBookBean bean : comitBookList) {
                JSONObject obj = new JSONObject();
                String bookId = bean.getBookId();
                boolean isTop = bean.isTop();
                obj.put("bookId", StringParser.parseNumber(bookId));
                obj.put("isTop", isTop ? 1 : 0);
                obj.put("addTime", bean.getAddTime());
                obj.put("isDefault", bean.getIsDefault());
                array.put(obj);
            }
            mainObj.put("list", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after a failure above. Because list is put only after the loop completes,
        // any exception, including a null book list making the for-each throw, leaves the body as
        // "{}", and that is still sent.
        String jsonstr = mainObj.toString();
        return getApi(RxHttp.w(getBaseUrl() + updateUserBookUrl))
                .C(jsonstr)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorReporter2(callback));
    }

    public Disposable getSoccerSeasonExtend(long seasonId, ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerSeasonExtendUrl))
                .a("seasonId", seasonId)
                .q(IntegralAppendInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyIntegral(callback, data);
                }, new ScopeErrorShim(callback));
    }

    public Disposable getFifaRank(Map<String, Object> param, int type, ScopeCallback<List<FifaRankData>> callback){
        // Type 1 is the club ranking. Its body is read as a fastjson JSONObject and unpacked by
        // relayFifaRankList, while types 2 and 3 decode straight into a list of FifaRankData.
        if(type == 1){
            return getApi(RxHttp.u(getBaseUrl() + soccerClubRankUrl))
                    .c(param)
                    .q(com.alibaba.fastjson.JSONObject.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(json -> {
                        relayFifaRankList(callback, json);
                    }, new ScopeErrorResponder2(callback));
        }else{
            // Any type other than 1, 2 or 3 leaves url empty, so the request path is getBaseUrl()
            // alone.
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
                    .as(RxLife.e(callback.getOwner()))
                    .b(data -> {
                        relayList12(callback, data);
                    }, new ScopeErrorForwarderOne(callback));
        }
    }

    public Disposable getIntegralRank(String groupId, long seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + integralRankUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverList(callback, data);
                }, new ScopeErrorRecorder(callback));
    }

    public Disposable getClubRankSelect(ScopeCallback<List<SelectItem>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerClubRankSelectUrl))
                .r(SelectItem.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList14(callback, data);
                }, new ScopeErrorForwarderThirteen(callback));
    }

    /**
     * Reads hostAndGuest and expects AnalysisHistory. fetchFbHistory reads the same path but
     * expects AnalysisFbHistory, so both classes must fit that response.
     */
    public Disposable getHostAndGuest(Map<String, String> param, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + hostAndGuest))
                .c(param)
                .q(AnalysisHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyAnalysisHistory(callback, data);
                }, new ScopeErrorRelayH1(callback));
    }

    public Disposable getTeamRank(String seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + leagueTeamRankUrl))
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    sendList(callback, data);
                }, new ScopeErrorForwarderTwenty(callback));
    }

    public Disposable getMatchLibSeasonExtend(String seasonId, ScopeCallback<MatchLibRankData.Extend> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerSeasonExtendAltUrl))
                .a("seasonId", seasonId)
                .q(MatchLibRankData.Extend.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayRankExtend(callback, data);
                }, new ScopeErrorConverter(callback));
    }

    public Disposable getBasketballLeagueRank(Map<String, String> param, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballLeagueRank))
                .c(param)
                .q(LeaguePointGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyLeaguePoints(callback, data);
                }, new ScopeErrorForwarderTwentySix(callback));
    }

    public Disposable getPromotionChart(String groupId, long seasonId, ScopeCallback<List<FootballPromotionChart>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + promotionChartUrl))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(FootballPromotionChart.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList(callback, data);
                }, new ScopeErrorForwarderSix(callback));
    }

    public Disposable getFifaRankData(String seasonId, ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerFifaRankUrl))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.FifaRank.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList16(callback, data);
                }, new ScopeErrorTrigger(callback));
    }

    public Disposable getRecentRecords(Map<String, String> param, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballRecentRecordsUrl))
                .c(param)
                .q(AnalysisHistory.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverHistory(callback, data);
                }, new ScopeErrorForwarderFour(callback));
    }

    public Disposable getSeasonStage(String seasonId, ScopeCallback<List<IntegralTabBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + seasonStageUrl))
                .a("seasonId", seasonId)
                .r(IntegralTabBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    postList(callback, data);
                }, new ScopeErrorProcessor(callback));
    }

    public Disposable getPlayerRank(String seasonId, ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + soccerInfoValueRankUrl))
                .a("seasonId", seasonId)
                .r(MatchLibRankData.PlayerRank.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverItemList(callback, data);
                }, new ScopeErrorRedirector(callback));
    }

    public Disposable getPlayerInfoDetail(int matchId, int playerId, int teamId, int sportId, ScopeCallback<BasketballPlayerInfoDetail> callback) {
        // Football half: it expects FootballPlayerInfo and casts it to Object so that both halves
        // share one stream type. Any error is swapped for a bare Object, so a failure still counts
        // as one answer.
        Observable footBallDetail = getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.footballPlayerInfoUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .q(FootballPlayerInfo.class)
                .cast(Object.class)
                .onErrorReturnItem(new Object());

        // Basketball half, which also lists sportId. The same error rule applies, so each half
        // yields an item whether it succeeds or fails.
        Observable basketballDetail = getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.basketballPlayerInfoDetailUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("sportId", sportId)
                .a("teamId", teamId)
                .q(BasketballPlayerInfoDetail.class)
                .cast(Object.class)
                .onErrorReturnItem(new Object());

        // Both requests fall back to a placeholder item on error; the merged result is delivered once both have answered
        return Observable.merge((Observable<?>) footBallDetail, (Observable<?>) basketballDetail)
                .as(RxLife.e(callback.getOwner()))
                .b(new Consumer<Object>() {
                    // State lives in this anonymous Consumer, which is created once per call, so
                    // counts and partial results from two calls of getPlayerInfoDetail never mix.
                    FootballPlayerInfo footInfo;
                    BasketballPlayerInfoDetail basketInfo;
                    int count = 0;
                    @Override
                    public void accept(Object o) throws Exception {
                        count++;
                        // The placeholder Object from a failed half matches neither instanceof
                        // test, so it only raises count.
                        if (o instanceof FootballPlayerInfo)footInfo = (FootballPlayerInfo)o;
                        else if (o instanceof BasketballPlayerInfoDetail)basketInfo = (BasketballPlayerInfoDetail)o;
                        // Nothing is delivered before the second item. With both halves present,
                        // age, weight, height and picture are copied from the football info onto
                        // the basketball detail. With only football, a new detail is filled the
                        // same way. With both failed, neither callback method is called.
                        if (count == 2) {
                            if (footInfo != null && basketInfo != null) {
                                basketInfo.age = footInfo.getAge();
                                basketInfo.weight = footInfo.getWeight();
                                basketInfo.height = footInfo.getHeight();
                                basketInfo.urlPic = footInfo.getPicUrl();
                                callback.onSuccess(basketInfo);
                            } else {
                                if (basketInfo != null) {
                                    callback.onSuccess(basketInfo);
                                } else if (footInfo != null) {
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
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyJudge(callback, data);
                }, new ScopeErrorForwarderNineteen(callback));
    }

    public Disposable getRoundSelect(String seasonId, int type, ScopeCallback<RoundInfoResponse> callback){
        // Type 1 picks the soccer round-select path and 2 the basketball one. Any other type
        // leaves url empty, and the request goes to getBaseUrl() alone.
        String url = "";
        if(type == 1) {
            url = soccerRoundSelectUrl;
        } else if(type == 2) {
            url = basketballRoundSelectUrl;
        }

        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .q(RoundInfoResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHook2(callback));
    }

    public Disposable getBasketballSeasonExtend(String seasonId, ScopeCallback<BasketBallExendBean> callback){
        return getApi(RxHttp.u(getBaseUrl() + basketballSeasonExtendUrl))
                .a("seasonId", seasonId)
                .q(BasketBallExendBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyBasketExtend(callback, data);
                }, new ScopeErrorRelayU2(callback));
    }

    public Disposable getLeagueInfo(String leagueId, String userId, ScopeCallback<LeagueInfo> callback){
        return getApi(RxHttp.u(getBaseUrl() + leagueInfoUrl))
                .a("leagueId", leagueId)
                .a("userId", userId)
                .q(LeagueInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorForwarderTwentySeven(callback));
    }

    public Disposable getScheduleRoundDetail(String seasonId, String groupId, String round, String bo, int type, ScopeCallback<ScheduleMatchResponse> callback){
        String url = "";
        // Only type 1 is soccer; every other value, including 0, reads the basketball round-detail
        // path.
        if(type == 1) {
            url = soccerRoundDetailUrl;
        } else {
            url = basketballRoundDetailUrl;
        }
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("seasonId", seasonId)
                .a("bo", bo)
                .a("groupId", groupId)
                .a("round", round)
                .q(ScheduleMatchResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse scheduleMatchResponse) throws Exception {
                        // getMatches() must not be null. Both asiaRate strings of each match are
                        // rewritten in place through YPanTransformation.formatHandicap before the
                        // whole response is delivered.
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
        // The flag picks the career-stat path. The same type value appears in the chain under both
        // stageType and tournamentType, each paired with one side of the flag.
        if(isBasketball){
            url = basketballCareerStatUrl;
        }else{
            url = soccerCareerStatUrl;
        }
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("playerId", playerId)
                .b("stageType", type, isBasketball)
                .b("tournamentType", type, !isBasketball)
                .r(BasketBallPlayerCareerStat.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorForwarderTwentyTwo(callback));
    }

    public Disposable getLiveAnchorMatch(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // Uses getLiveBaseUrl() and an inline path rather than a constant. fetchAnchorGroup is the
        // esport counterpart, on /anonymous/app/esport/match/live. Both list
        // GreenAnchorFillerUtil's list type.
        return getApi(RxHttp.u(getLiveBaseUrl() +"/anonymous/app/match/live"))
                .a("matchId",matchId)
                .a("listType", GreenAnchorFillerUtil.INSTANCE.getListType())
                .q(MatchAnchorGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    deliverAnchorGroup(callback, data);
                }, new ScopeErrorRelay2(callback));
    }

    public Disposable getLeagueSeasons(String leagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.u(getBaseUrl() + leagueSeasonsUrl))
                .a("leagueId",leagueId)
                .q(MatchLibSeasonResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorRelayQ(callback));
    }

    public Disposable getPlayerDetail(String playerId, boolean isBasketball, ScopeCallback<BasketBallPlayerInfo> callback){
        String url = "";
        // Both sports expect BasketBallPlayerInfo, so the soccer detail response must fit the
        // basketball class as well.
        if(isBasketball) {
            url = basketballPlayerDetailUrl;
        }else{
            url = soccerPlayerDetailUrl;
        }
        return getApi(RxHttp.u(getBaseUrl() + url))
                .a("playerId", playerId)
                .q(BasketBallPlayerInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorDispatcher(callback));
    }

    public Disposable getHalfFullStat(Map<String, String> param, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + basketballHalfFullStatUrl))
                .c(param)
                .r(MatchHalfFullInfoBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayList01(callback, data);
                }, new ScopeErrorNotice(callback));
    }

    public Disposable getTennisStatistics(Map<String, Object> param, LiveDataWrap<List<TennisMatchStatisticsBean>> callback) {
        // Subscribes directly, with no owner passed to RxLife, and observes on the Android main
        // thread. The error side goes to a LiveDataErrorForwarder built from the same wrapper.
        return getApi(RxHttp.u(getBaseUrl() + tennisStatisticsUrl))
                .c(param)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    parseTennisStatistics(callback, data);
                }, new LiveDataErrorForwarder(callback));
    }

    public Disposable getPlayerRecentMatch(String playerId, String seasonIdArray, boolean isBasketball, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // The sport flag picks the path. seasonIdArray is passed on as the caller's string, in
        // whatever form the caller built it.
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchUrl : soccerPlayerRecentMatchUrl)))
                .a("playerId", playerId)
                .a("seasonIdArray", seasonIdArray)
                .r(BasketBallPlayerMatch.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorPlayerMatch(callback));
    }

    public Disposable getBaseballScore(int matchId , ScopeCallback<BaseballAllScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + baseballScoreUrl)).a("matchId", matchId)
                .q(BaseballAllScore.class)
                .as(RxLife.e(callback.getOwner()))
                .b(baseballAllScore -> {
                            notifyBaseballScore(callback, baseballAllScore);
                        }, new ScopeErrorChannel(callback)
                );
    }

    public <T> Disposable getSurveyInfo(String sportId, ScopeCallback<PtMatchBean> callback){
        // The response is taken as text and parsed by notifyParsedPtMatch, so an empty body
        // arrives as onSuccess(null).
        return getApi(RxHttp.u(getBaseUrl() + String.format(openAiMatchV3Url, sportId))).q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    notifyParsedPtMatch(callback, data);
                }, new ScopeErrorBridge(callback));
    }

    public Disposable getBasketballRank(String leagueId, ScopeCallback<BasketBallRankBean> callback){
        // Queries by league id; getFootballRank is the soccer form, on integralRankUrl2, with
        // FootBallRankBean as its result.
        return getApi(RxHttp.u(getBaseUrl() + basketballIntegralRank))
                .a("leagueId", leagueId)
                .q(BasketBallRankBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    relayBasketBallRank(callback, data);
                }, new ScopeErrorForwarderTwo(callback));
    }

    public Disposable getMatchLineup(int matchId, ScopeCallback<MatchBasketBallLineup> callback){
        return getApi(RxHttp.u(getBaseUrl() + matchLineupUrl)).a("matchId", matchId)
                .q(MatchBasketBallLineup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(lineup -> {
                    notifyLineup(callback, lineup);
                }, new ScopeErrorForwarderEight(callback));
    }

    public Disposable getBasketFenCha(Map<String, String> param, ScopeCallback<List<BasketFenChaBean>> callback){
        return getApi(RxHttp.u(getBaseUrl() + gapStatUrl))
                .c(param)
                .r(BasketFenChaBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> {
                    returnList(callback, data);
                }, new ScopeErrorBasketFenCha(callback));
    }

    public Observable<Map<String, MatchInfo>> queryMatchesByIds(String eMatchIds, String matchIds) {
        // Returns the Observable instead of subscribing, so the caller chooses threads and
        // lifetime. The MatchInfo list is turned into a map keyed by match id by
        // indexMatchInfoById.
        return getApi(RxHttp.u(getBaseUrl() + matchesByIdsUrl))
                .a("eMatchIds", eMatchIds)
                .a("matchIds", matchIds)
                .r(MatchInfo.class)
                .map(list -> indexMatchInfoById(list));
    }

    public Disposable getQuarterStats(
            Map<String, String> params,
            ScopeCallback<List<SingleScoreBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + quarterStatUrl))
                .c(params)
                .r(SingleScoreBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList02(callback, list), new ScopeErrorForwarderSeventeen(callback));
    }

    public Disposable getSoccerStatistics(
            int matchId,
            ScopeCallback<FootballStatisticsSoccer> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerContrastUrl))
                .a("matchId", matchId)
                .q(FootballStatisticsSoccer.class)
                .as(RxLife.e(callback.getOwner()))
                .b(soccer -> relaySoccerStatistics(callback, soccer), new ScopeErrorRelay(callback));
    }

    public Disposable getTeamArchives(
            int type,
            ScopeCallback<List<TeamArchive>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballBestTypeUrl))
                .a("type", type)
                .r(TeamArchive.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList04(callback, list), new ScopeErrorForwarderTwelve(callback));
    }

    public Disposable getSoccerSurveyDigital(
            String seasonId,
            ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyDigitalUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .as(RxLife.e(callback.getOwner()))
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
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList06(callback, list), new ScopeErrorForwarderTwentyFive(callback));
    }

    public Disposable getMatchLibData(
            Map<String, String> params,
            int statType,
            ScopeCallback<List<MatchLibData>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerDataStatUrl))
                .c(params)
                .a("statType", statType + "")
                .r(MatchLibData.class)
                .map(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(@NonNull List<MatchLibData> soccerDataLibs) {
                        // The stat type is passed to MatchDataParamsUtils.recordStatType only when
                        // the reply has rows; a null or empty reply records nothing.
                        if (soccerDataLibs != null && !soccerDataLibs.isEmpty()) {
                            MatchDataParamsUtils.recordStatType(statType);
                        }
                        return DefaultV.orEmpty(soccerDataLibs);
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderMatchData(callback));
    }

    public Disposable getSeasonStageGroups(
            String seasonId,
            ScopeCallback<List<SeasonStageGroup>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballRankSeasonStageUrl))
                .a("seasonId", seasonId)
                .r(SeasonStageGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList07(callback, list), new ScopeErrorCallbackBridge(callback));
    }

    public Disposable getMatchLibDataTabs(
            int sportType,
            ScopeCallback<List<MatchLibDataTab>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerDataTypeUrl))
                .a("sportType", sportType)
                .r(MatchLibDataTab.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderFifteen(callback));
    }

    public Disposable getBasketballScore(
            int matchId,
            ScopeCallback<BasketballScore> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballContrastUrl))
                .a("matchId", matchId)
                .q(BasketballScore.class)
                .as(RxLife.e(callback.getOwner()))
                .b(score -> relayBasketballScore(callback, score), new BasketballScoreErrorRelay(callback));
    }

    public Disposable getEventPhrases(
            int matchId,
            ScopeCallback<List<EventPhraseBean>> callback) {
        // Delivers the event list as received. Unlike fetchMatchPhrase, this has no fallback
        // request when the list is empty.
        return getApi(
                RxHttp.u(getBaseUrl() + soccerEventsUrl))
                .a("matchId", matchId)
                .r(EventPhraseBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList08(callback, list), new ScopeErrorForwarderThree(callback));
    }

    public Disposable getBasketballPlayerStat(
            int matchId,
            ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballPlayerStat))
                .a("matchId", matchId)
                .q(BasketballPlayerStatBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(bean -> relayBasketballPlayerStat(callback, bean), new ScopeErrorSignaler(callback));
    }

    public Disposable getMatchCountries(HashMap<String, String> params, ScopeCallback<MatchCountryResponse> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + countryLeft))
                .c(params)
                .q(MatchCountryResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(response -> relayCountryResponse(callback, response), new ScopeErrorResponder(callback));
    }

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
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList09(callback, list), new ScopeErrorForwarderSixteen(callback));
    }

    public Disposable getFilterConfigs(
            int type,
            ScopeCallback<List<FilterConfig>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + filterUrl))
                .a("type", type)
                .r(FilterConfig.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList10(callback, list), new ScopeErrorPublisher(callback));
    }

    public Disposable getBasketballSurveyDigital(
            String seasonId,
            ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyDigitalUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .as(RxLife.e(callback.getOwner()))
                .b(digital -> relaySurveyDigital2(callback, digital), new BasketballSurveyDigitalErrorRelay(callback));
    }

    public Disposable getMatchEventFilters(
            HashMap<String, String> params,
            ScopeCallback<MatchEventFilterResponse> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + tournamentMatchAllUrl))
                .c(params)
                .q(MatchEventFilterResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(response -> relayEventFilter(callback, response), new ScopeErrorForwarderTen(callback));
    }

    public Disposable getBasketballSurveyInfo(
            String seasonId,
            ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyInfoUrl))
                .a("seasonId", seasonId)
                .q(SoccerSurveyInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> relaySurveyInfo2(callback, info), new ScopeErrorFunnel(callback));
    }

    public Disposable getMatchEventProgress(
            int matchId,
            ScopeCallback<FootballMatchEventProgress> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerTrendChartUrl))
                .a("matchId", matchId)
                .q(FootballMatchEventProgress.class)
                .as(RxLife.e(callback.getOwner()))
                .b(progress -> relayMatchProgress(callback, progress), new ScopeErrorForwarderFourteen(callback));
    }

    /**
     * The list passes through markAppointmentsAndRelay before it reaches the callback.
     */
    public Disposable getBasketballSchedule(
            String seasonId,
            ScopeCallback<List<MatchPlanBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballSurveyScheduleUrl))
                .a("seasonId", seasonId)
                .r(MatchPlanBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> markAppointmentsAndRelay(callback, list), new ScheduleErrorRelay(callback));
    }

    public Disposable getHalfFullAnalysis(
            Map<String, String> params,
            ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + halfFullAnalysisUrl))
                .c(params)
                .r(MatchHalfFullInfoBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(list -> relayList11(callback, list), new HalfFullErrorDispatcher(callback));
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
                .as(RxLife.e(callback.getOwner()))
                .b(list -> deliverList(callback, list), new ScopeErrorWrapper(callback));
    }

    public void getWorldCupBeans(
            int type,
            ApiCallback<List<WorldCupBean>> callback) {
        // The method returns void, so the Disposable is not handed back and the caller cannot
        // cancel this request; no owner is passed to RxLife either.
        getApi(
                RxHttp.u(getBaseUrl() + matchLabelListUrl))
                .a("type", type)
                .r(WorldCupBean.class)
                .subscribe(list -> relayApiList(callback, list), new ApiErrorHandler(callback));
    }

    public <T> Disposable getMatchAiRead(String matchId, ScopeCallback<String> callback) {
        // The chain starts from RxHttp.v rather than the u or w used elsewhere, and the %s in
        // matchAiReadUrl is filled with matchId.
        return getApi(RxHttp.v(getBaseUrl() + String.format(matchAiReadUrl, matchId)))
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(value -> notifyString(callback, value), new ScopeErrorNotifier(callback));
    }

    public Disposable getBasketballStatic(final int matchId, ScopeCallback<BasketballStatic> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + basketballTeamStatUrl))
                .a("matchId", matchId)
                .q(BasketballStatic.class)
                .as(RxLife.e(callback.getOwner()))
                .b(basketballStatic -> deliverBasketballStatic(callback, basketballStatic), new ScopeErrorAlert(callback));
    }

    public Disposable getMatchLibGroups(
            String continent,
            String sportId,
            ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + followTournamentAllUrl))
                .a("continent", continent)
                .a("sportId", sportId)
                .r(MatchLibGroup.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorMessenger(callback));
    }

    public Disposable addAppointment(
            String matchId,
            LifecycleCallback<String> callback) {
        // userId comes from getUid() at call time. This method passes the owner to RxLife.d, where
        // most others here use RxLife.e.
        return getApi(
                RxHttp.w(getBaseUrl() + appointmentAddUrl))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new LifecycleErrorForwarder(callback));
    }

    public Disposable getPlayerStatDetail(int matchId, String teamId, boolean aggr, ScopeCallback<String> callback) {
        // aggr is listed as a boolean, and the result is kept as a String for the caller to
        // interpret.
        return getApi(
                RxHttp.u(getBaseUrl() + playerStatDetailUrl))
                .a("matchId", matchId)
                .a("teamId", teamId)
                .a("aggr", aggr)
                .n(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(s -> deliverString(callback, s), new ScopeErrorHandlerPlayerStat(callback));
    }

    public Disposable getMatchLibInfo(String seasonId, ScopeCallback<MatchLibInfo> callback) {
        return
                getApi(
                        RxHttp.u(getBaseUrl() + soccerSurveyInfoUrl))
                        .a("seasonId", seasonId)
                        .q(MatchLibInfo.class)
                        .as(RxLife.e(callback.getOwner()))
                        .b(result -> callback.onSuccess(result), new ScopeErrorHandlerMatchLibInfo(callback));
    }

    public Disposable cancelAppointment(
            String matchId,
            ApiCallback<String> callback) {
        // Unlike addAppointment, the result goes to an ApiCallback through subscribe, observed on
        // the Android main thread, with no owner passed to RxLife.
        return getApi(
                RxHttp.w(getBaseUrl() + appointmentCancelUrl))
                .a("userId", getUid())
                .a("matchId", matchId)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new AppointmentCancelErrorRelay(callback));
    }

    public Disposable getCompanyMatchOdd(final String matchId, String bookId, ScopeCallback<CompanyMatchOdd> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + matchBookUrl))
                .a("bookId", bookId)
                .a("matchId", matchId)
                .q(CompanyMatchOdd.class)
                .as(RxLife.e(callback.getOwner()))
                .b(odd -> notifyOdd(callback, odd), new ScopeErrorForwarderSeven(callback));
    }

    public Disposable getSoccerSurveyStat(
            String seasonId,
            BaseMatchLibInfoVM.MatchTask matchTask,
            ScopeCallback<List<List<BarInfo>>> callback) {
        // The bar statistics are converted in the map step. With both a task and a result present,
        // matchTask.toBarGroups builds the groups; if either is null, the callback receives an
        // empty list.
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyStatUrl))
                .a("seasonId", seasonId)
                .q(MatchLibInfoBarStat.class)
                .map(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                    @Override
                    public List<List<BarInfo>> apply(@NonNull MatchLibInfoBarStat bar) throws Exception {
                        List<List<BarInfo>> dataSet = new ArrayList<>();
                        if (matchTask != null && bar != null) {
                            dataSet = matchTask.toBarGroups(bar);
                        }
                        return dataSet;
                    }
                })
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarder(callback));
    }

    public Disposable searchLive(String searchKey, String searchType, LiveSearchNewsHandler handler, ScopeCallback<LiveSearch> callback) {
        // Sends the keyword and search type to the live base URL. When both the result and the
        // handler exist, the handler rebuilds the result's news list before delivery.
        return getApi(
                RxHttp.w(getLiveBaseUrl() + "/anonymous/v1/search")).a("keyword", searchKey)
                .a("searchType", searchType)
                .q(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        if (null != liveSearch && null != handler) {
                            liveSearch.setNewsList(handler.buildNewsList(liveSearch));
                        }
                        return liveSearch;
                    }
                }).as(RxLife.e(callback.getOwner()))
                .b(liveSearch -> notifySearch(callback, liveSearch), new ScopeErrorRouter(callback));
    }

    public Disposable getCoachInfo(final int coachId, final int matchId, final int
            teamId, ScopeCallback<FootballCoachInfo> callback) {
        // Lists coach, match and team ids; the FootballCoachInfo result goes through notifyCoach.
        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.coachInfoUrl))
                .a("coachId", coachId)
                .a("matchId", matchId)
                .a("teamId", teamId)
                .q(FootballCoachInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(info -> notifyCoach(callback, info), new ScopeErrorHandlerCoach(callback));
    }

    public Disposable getSeasonTeamStat(String seasonId, ScopeCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(
                RxHttp.u(getBaseUrl() + soccerSurveyBestUrl))
                .a("seasonId", seasonId)
                .q(MatchLibInfoSeasonTeamStat.class)
                .as(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorReporter(callback));
    }

    /**
     * The URL is prefixed with getBaseUrl() like the others. String.format gets no
     * arguments, so the path must contain no % specifiers. Nothing binds this to a lifecycle.
     */
    public <T> Disposable getOdsBooks(LifecycleCallback<List<QueryOdsBookBeen>> callback) {
        // String.format with no arguments also turns a %% in the path into a single %.
        return getApi(RxHttp.u(getBaseUrl() + String.format(oddsBookListUrl)))
                .r(QueryOdsBookBeen.class)
                .map(new Function<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
                    @Override
                    public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> queryOdsBookBeens) throws Exception {
                        // cache the company list as JSON before passing it on
                        try {
                            // Every successful reply overwrites the f_all_company_name entry with
                            // the list as JSON before delivery. A failure to store it is printed
                            // and does not stop delivery. loadOdsBooks reads this entry back.
                            SpUtil.putString("f_all_company_name", new Gson().toJson(queryOdsBookBeens));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return queryOdsBookBeens;
                    }
                })
                .subscribe(QueryOdsBookBeens -> notifyLifecycleList(callback, QueryOdsBookBeens), new LifecycleErrorHandler(callback));
    }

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
                .as(RxLife.e(callback.getOwner()))
                .b(detail -> notifyPlayerDetail(callback, detail), new ScopeErrorForwarderTwentyThree(callback));
    }

    /**
     * 搜索
     */
    public Disposable searchMatch(
        final String keyword,
        ScopeCallback<List<MatchSearch>> callback
    ) {
        // The key goes to the follow-tournament keyword path. Highlighting happens only for a
        // non-null list and a non-empty keyword, so with an empty keyword tintName is left unset.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + followTournamentKeyUrl))
            .a("key",keyword)
            .r(MatchSearch.class)
            .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                @Override
                public List<MatchSearch> apply(@NonNull List<MatchSearch> list) throws Exception {
                    if (list != null && !TextUtils.isEmpty(keyword)) {
                        for (MatchSearch bean : list) {
                            if (bean != null) {
                                String name = bean.getCnName();
                                try {
                                    // A failure while highlighting falls back to the plain cnName,
                                    // so each non-null bean still gets a tintName.
                                    SpannableStringBuilder spannableStringBuilder = highlightMatches(name, keyword);
                                    bean.setTintName(spannableStringBuilder);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bean.setTintName(name);
                                }
                            }
                        }
                    }
                    return list;
                }
            })
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            }, new ScopeErrorPropagator(callback));
    }

    public Disposable saveFollowSets(
        final String userId,
        JSONArray jsonArray,
        ScopeCallback<String> callback
    ) {
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + followTournamentSetUrl))
            .a("userId",userId)
            .a("list", jsonArray)
            .q(String.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            }, new ScopeErrorEmitter(callback));
    }

    public Disposable removeFollowHotTournament(
        String tournamentId,
        String userId,
        int sportType,
        ScopeCallback<AttentionResultBean> callback
    ) {
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + removeFollowHotTournamentUrl))
            .a("tournamentId", tournamentId)
            .a("userId", userId)
            .a("sportType", sportType)
            .q(AttentionResultBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            }, new ScopeErrorForwarderEleven(callback));
    }

    public <T> void loadOdsBooks(
        CompositeDisposable compositeDisposable,
        final LifecycleCallback<List<QueryOdsBookBeen>> callback,
        final Action1<List<QueryOdsBookBeen>> action
    ) {
        // Cache first: the stored JSON is parsed, and a missing entry or unreadable JSON leaves
        // list null, so control falls through to the network request.
        List<QueryOdsBookBeen> list = null;
        String allCompanyList = SpUtil.getString("f_all_company_name");
        try {
            list = new Gson().fromJson(allCompanyList,new TypeToken<List<QueryOdsBookBeen>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With a non-empty cached list, only action receives it and no request is made; the
        // callback is not called on this path. On the network path the reverse holds: the callback
        // gets the list and action is never called, though the reply refreshes the cache for the
        // next call.
        if (list != null && list.size() > 0) {
            if (action != null) {
                action.call(list);
            }
            return;
        }
        // compositeDisposable must be non-null here, because the new request's Disposable is added
        // to it for the caller to clear.
        compositeDisposable.add(
            getOdsBooks(callback)
        );
    }

    public Disposable fetchAnchorGroup(
        String matchId, ScopeCallback<MatchAnchorGroup> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
            .a("matchId",matchId)
            .a("listType", GreenAnchorFillerUtil.INSTANCE.getListType())
            .q(MatchAnchorGroup.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyAnchorGroup(callback,result);
            },new ScopeErrorSink2(callback));
    }

    /**
     * 近期赛事
     */
    public Disposable fetchRecentTournaments(
        String sportId, ScopeCallback<List<MatchLib>> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + recentTournamentListUrl))
            .a("sportId",sportId)
            .r(MatchLib.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            },new ScopeErrorPipe(callback));
    }

    public Disposable fetchFollowTournaments(
        String userId, ScopeCallback<List<MatchLib>> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + followTournamentListUrl))
            .a("userId",userId)
            .r(MatchLib.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            },new ScopeErrorForwarderEighteen(callback));
    }

    public Disposable fetchTeamRecentRecord(
        Map<String,String> map,
        ScopeCallback<TeamRecentRecord> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + allRecentRecordsUrl))
            .c(map)
            .q(TeamRecentRecord.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyRecentRecord(callback,result);
            },new ScopeErrorRelayN2(callback));
    }

    public Disposable fetchMatchLineup(
        final int matchId, ScopeCallback<MatchLineup> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + soccerLineupNewUrl))
            .a("matchId", matchId)
            .q(MatchLineup.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                deliverMatchLineup(callback,result);
            },new ScopeErrorConnector(callback));
    }

    public Disposable resetUserBook(
        ScopeCallback<List<CusDataBean>> callback
    ) {
        // Sends no parameters at all and expects the reset list of CusDataBean.
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + resetUserBookUrl))
            .r(CusDataBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            },new ScopeErrorForwarderFive(callback));
    }

    public Disposable fetchGoalDistribution(
        Map<String,String> map,
        ScopeCallback<List<Distribution>> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + goalStatUrl))
            .c(map)
            .r(Distribution.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                emitList(callback,result);
            },new ScopeErrorNotifier2(callback));
    }

    public Disposable fetchMatchPhrase(
        final int matchId,
        final int lastPeriodId,
        final int lastEventSort,
        ScopeCallback<List<MatchPhraseBean>> callback) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + queryMatchPhraseUrl))
            .a("matchId", matchId)
            .r(MatchPhraseBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                // An empty result triggers the event-phrase fallback, so the callback may be
                // answered by fetchEventPhrase with match type 2 rather than by this request.
                fetchIfEmpty(matchId,callback,result);
            }, new ScopeErrorLogger(callback));
    }

    public Disposable fetchEventPhrase(
        int matchId,
        ScopeCallback<List<MatchPhraseBean>> callback,
        final int matchType
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchEventPhraseUrl))
            .a("matchId",matchId)
            .q(String.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                // The body is taken as text and handed to parseInBackground together with the
                // requested match type.
                parseInBackground(callback,matchType,result);
            },new ScopeErrorRelayZ0(callback));
    }

    public Disposable fetchAnalysisHistory(
        Map<String,String> map,
        ScopeCallback<AnalysisHistory> callback
    ) {
        // Reads teamUpcomingUrl and expects AnalysisHistory; publishHistory reformats the handicap
        // values before the callback sees them.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + teamUpcomingUrl))
            .c(map)
            .q(AnalysisHistory.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                publishHistory(callback,result);
            },new ScopeErrorRelayB0(callback));
    }

    public Disposable fetchFbHistory(
        Map<String,String> map,
        ScopeCallback<AnalysisFbHistory> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + hostAndGuest))
            .c(map)
            .q(AnalysisFbHistory.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyFbHistory(callback,result);
            },new ScopeErrorObserver(callback));
    }

    public Disposable fetchIntegralRecord(
        Map<String,String> map,
        ScopeCallback<TeamIntegralRecord> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + teamIntegralRankUrl))
            .c(map)
            .q(TeamIntegralRecord.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayIntegralRecord(callback,result);
            },new ScopeErrorAdapter(callback));
    }

    public Disposable saveSettings(
        final int sportId,
        SimpleArrayMap<String,SettingData> stringSparseArray,
        ScopeCallback<String> callback
    ) {
        // Builds {"sets":[{eventType,isSelect},...],"sportId":...,"userId":...}, with one entry in
        // sets per map entry, in index order.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < stringSparseArray.size(); ++i) {
                SettingData bean = stringSparseArray.get(stringSparseArray.keyAt(i));
                JSONObject jo = new JSONObject();
                jo.put("eventType",bean.getEventType());
                jo.put("isSelect",bean.getIsSelect());
                jsonArray.put(jo);
            }
            jsonObject.put("sets",jsonArray);
            jsonObject.put("sportId",sportId);
            // A logged-in user is sent as a Long uid and a visitor as AppUtils.getVisitorId().
            // Exceptions while building are printed and the body is sent anyway: a failure in the
            // loop sends "{}", while one at the user id still sends sets and sportId.
            Object userId = LoginManager.isLogin() ? Long.valueOf(LoginManager.getUid()) : AppUtils.getVisitorId();
            jsonObject.put("userId",userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + setMatchPushUrl))
            .C(json)
            .q(String.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyText(callback,result);
            },new ScopeErrorHook(callback));
    }

    public Disposable fetchMatchItem(
        final int matchId,
        final ScopeCallback<MatchItemBean> callback
    ) {
        // Delegates the request to loadMatchItem, whose map step can block its thread for up to
        // two seconds on the follow lookup.
        return loadMatchItem(matchId)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyMatchItem(callback, result);
            },new ScopeErrorRelayB1(callback));
    }

    public Disposable fetchMatchItemWithFocus(
        final String id,
        ScopeCallback<MatchItemBean> callback
    ) {
        // Taken when the method is called, not when the reply arrives, so the log line from one
        // call carries the start time of that call.
        final String start = System.currentTimeMillis() + "";
        // matchInfoUrl is used here with the same getBaseUrl() prefix that loadMatchItem adds, so
        // the two methods build the same request URL from the same constant.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchInfoUrl))
            .a("id",id)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .map(new Function<MatchItemBean,MatchItemBean>() {
                // The follow lookup in this step returns its answer directly, using the login user
                // id and the device id, and focus becomes 1 or 0 from it.
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // 加个收藏标识
                    boolean follow = FollowedRepository.isFollowed(bean.getMatchId(),bean.sportId,loadUserId(),getDeviceId());
                    bean.setFocus(follow ? 1 : 0);
                    // Writes the static LiveHttpApi.currentSportId, which every later reader sees.
                    // loadMatchItem writes it too, so the match loaded last sets the value.
                    LiveHttpApi.currentSportId = bean.getSportId();
                    return bean;
                }
            })
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // Logging through AppendFile is skipped unless AppendFile.enabled is set.
                    if (AppendFile.enabled) {
                        if (bean == null) {
                            AppendFile.append(start+", end matchItemBean: is null\n");
                        } else {
                            String json = new Gson().toJson(bean);
                            AppendFile.append(start+", end matchItemBean:" + json + "\n");
                        }
                    }
                    return bean;
                }
            })
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                deliverMatchItem(callback,result);
            },new ScopeErrorRelayX(callback));
    }

    public Disposable fetchRecentHistory(
        Map<String,String> map,
        ScopeCallback<RecentHistory> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + recentRecords))
            .c(map)
            .q(RecentHistory.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayRecentHistory(callback,result);
            },new ScopeErrorCourier(callback));
    }

    public Observable<MatchItemBean> loadMatchItem(
        final int matchId
    ) {
        final String start = System.currentTimeMillis() + "";
        // Written without checking AppendFile.enabled, as is the result line in the last map step;
        // fetchMatchItemWithFocus checks the flag first.
        AppendFile.append("[" + start + "],start: --------------------------\n");
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchInfoUrl))
            .a("id", matchId)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // The follow lookup answers through a callback, so a latch with a count of one
                    // lets this map step wait for it before the bean moves on.
                    CountDownLatch latch = new CountDownLatch(1);
                    // 加个收藏标识
                    UserInfo userInfo = LoginManager.getUserInfo();
                    // A logged-in user is looked up by uid, anyone else by device id. Both paths
                    // count the latch down on success and on error.
                    if (userInfo != null) {
                        FollowedRepository.queryFollowByUser(
                            bean.getMatchId(),
                            bean.sportId,
                            String.valueOf(userInfo.getUid()),
                            new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity result) {
                                    // focus is 1 when a follow record exists and 0 when the query
                                    // found none.
                                    bean.setFocus(result != null ? 1 : 0);
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception error) {
                                    latch.countDown();
                                }
                            });
                    }else {
                        FollowedRepository.queryFollowByDevice(
                            bean.getMatchId(),
                            bean.sportId,
                            getDeviceId(),
                            new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity result) {
                                    bean.setFocus(result != null ? 1 : 0);
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception error) {
                                    latch.countDown();
                                }
                        });
                    }
                    try {
                        // Waits at most two seconds and ignores whether the wait timed out. On a
                        // timeout the bean moves on with the focus value it was parsed with, and a
                        // callback that arrives later still sets focus on that same object.
                        latch.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Catching InterruptedException here leaves the thread's interrupt status
                        // cleared, and the bean moves on as after a timeout.
                        Log.e("MatchHttpApi","Error waiting for follow status", e);
                    }
                    // Set after the wait, so it happens whether or not the follow lookup answered
                    // in time.
                    LiveHttpApi.currentSportId = bean.getSportId();
                    return bean;
                }
            })
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    if (bean == null) {
                        AppendFile.append("[" + start + "],matchItemBean: is null\n");
                    } else {
                        String json = new Gson().toJson(bean);
                        AppendFile.append("[" + start + "],matchItemBean: " + json + "\n");
                    }
                    return bean;
                }
            });
    }

    public Disposable fetchIncrementPhrase(
        int matchId,
        int eventId,
        ScopeCallback<List<MatchPhraseBean>> callback
    ) {
        // eventId is listed under the name id, next to matchId; the list goes to publishList.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + incrementMatchPhrase))
            .a("matchId",matchId)
            .a("id",eventId)
            .r(MatchPhraseBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                publishList(callback,result);
            },new ScopeErrorSubscriber(callback));
    }

    public Disposable fetchSurveySchedule(
        String leagueSeasonId, ScopeCallback<List<MatchPlanBean>> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + soccerSurveySchedule))
            .a("seasonId", leagueSeasonId)
            .r(MatchPlanBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                forwardList(callback,result);
            },new ScopeErrorRelayJ1(callback));
    }

    public Disposable fetchTennisStat(
        final int matchId, ScopeCallback<TennisStat> callback
    ) {
        // Reads the v6 tennis stat path, not the v5 contrastTennisStatUrl.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + contrastTennisStatV6Url))
            .a("matchId",matchId)
            .q(TennisStat.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyTennisStat(callback,result);
            },new ScopeErrorConduit(callback));
    }

    /**
     * 拉取联赛积分
     */
    public Disposable fetchLeaguePoints(
        Map<String,String> map,
        ScopeCallback<LeaguePointGroup> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchLeagueRankUrl))
            .c(map)
            .q(LeaguePointGroup.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                deliverLeaguePoints(callback,result);
            },new ScopeErrorRelayA8(callback));
    }

    public Disposable fetchPhraseList(
        int matchId,
        int lastId,
        int flag,
        ScopeCallback<List<MatchPhraseBean>> callback
    ) {
        // An empty result triggers fetchEventPhrase with match type 1 through
        // fetchIfEmptyOrDefault.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchPhraseUrl))
            .a("matchId",matchId)
            .r(MatchPhraseBean.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                fetchIfEmptyOrDefault(matchId,callback,result);
            },new ScopeErrorRelayY0(callback));
    }

    public Disposable fetchCorrectScores(
        Map<String,String> map,
        Function<String, List<List<Bdan>>> function,
        ScopeCallback<List<List<Bdan>>> callback
    ) {
        // The caller's function turns the text body into the nested list. If it throws, the error
        // side is called instead of onSuccess.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + correctScoreStatUrl))
            .c(map)
            .q(String.class)
            .map(function)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                yieldList(callback,result);
            },new ScopeErrorDelegate(callback));
    }

    public Disposable fetchGoalInfo(
        Map<String,String> map,
        ScopeCallback<BaseGoalInfo> callback
    ) {
        // Reads goalStatRateUrl. fetchGoalDistribution reads goalStatUrl and getGoalDistribute
        // reads teamGoalDistributeUrl, so three different goal endpoints feed three result
        // classes.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + goalStatRateUrl))
            .c(map)
            .q(BaseGoalInfo.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyGoalInfo(callback,result);
            },new ScopeErrorFailHandler(callback));
    }

    public Disposable fetchTrends(
        Map<String,String> map,
        Function<String, List<Trend>> function,
        ScopeCallback<List<Trend>> callback
    ) {
        // Same pattern as fetchCorrectScores, with a Trend decoder. getMatchOTrend reads the same
        // path but delivers the raw text.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchOTrendUrl))
            .c(map)
            .q(String.class)
            .map(function)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayList03(callback,result);
            }, new ScopeErrorEmitter2(callback));
    }

    public Disposable fetchTeamArchives(
        int type,
        ScopeCallback<List<TeamArchive>> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + soccerBestType))
            .a("type",type)
            .r(TeamArchive.class)
            .as(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayList05(callback,result);
            },new ScopeErrorRelayO1(callback));
    }

    public Disposable getMatchEvents(int matchId, ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        // The error side is callback::onFailed directly, with no separate error object; every
        // request method from here to getMatchOTrend uses this form.
        return getApi(RxHttp.u(getBaseUrl() + tennisEventUrl))
                .a("matchId", matchId)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> parseNumberedLists(callback, data), callback::onFailed);
    }

    public Disposable getTeamDataTracking(boolean isFollow, List<Integer> matchesId, ScopeCallback<TeamDataTracking> callback) {
        // Without follow, the chain lists nothing beyond the path. With follow, it lists the ids
        // as favoriteMatchIds and all as false. Both branches deliver TeamDataTracking through
        // relays with identical bodies.
        if(!isFollow) {
            return getApi(RxHttp.w(getBaseUrl() + continuousStaticsGroupUrl))
                    .q(TeamDataTracking.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(data -> relayDataTracking(callback, data), callback::onFailed);
        }else{
            return getApi(RxHttp.w(getBaseUrl() + continuousStaticsGroupUrl))
                    .a("favoriteMatchIds", matchesId)
                    .a("all", false)
                    .q(TeamDataTracking.class)
                    .as(RxLife.e(callback.getOwner()))
                    .b(data -> relayDataTracking2(callback, data), callback::onFailed);
        }
    }

    public Disposable getTennisMatchScore(int matchId, ScopeCallback<TennisMatchScore> callback) {
        return getApi(RxHttp.u(getBaseUrl() + contrastTennisUrl))
                .a("matchId", matchId)
                .q(TennisMatchScore.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> notifyTennisScore(callback, data), callback::onFailed);
    }

    public Disposable getPlayerTransferRecord(String playerId, ScopeCallback<FootballPlayerTransferRecord> callback) {
        return getApi(RxHttp.u(getBaseUrl() + playerTransferUrl))
                .a("playerId", playerId)
                .q(FootballPlayerTransferRecord.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 盘路提示
     * @param matchId 比赛id
     */
    public <T> Disposable getMatchTips(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // matchId is formatted into the %S placeholder of tipsListUrl; the upper-casing described
        // there has no effect on digits.
        return getApi(RxHttp.u(getBaseUrl() + String.format(tipsListUrl,matchId)))
                .r(MatchTipsBean.class)
                .as(RxLife.e(callback.getOwner()))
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
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 按运动类型获取赛事资料库分组
     */
    public Disposable getMatchLibGroups(int sportId, String type,ScopeCallback<List<MatchLibGroup>> callback) {
        // Every group in the reply is flagged as esport by markEsportGroups before delivery. The
        // String overload of this method does not flag them.
        return getApi(RxHttp.u(getBaseUrl() + esportTournamentDataListUrl ))
                .a("sportId", sportId)
                .a("type", type)
                .r(MatchLibGroup.class)
                .map(list -> markEsportGroups(list))
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, callback::onFailed);
    }

    /**
     * 获取积分排名数据
     * @param leagueId
     */
    public Disposable getFootballRank(String leagueId, ScopeCallback<FootBallRankBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + integralRankUrl2 ))
                .a("leagueId", leagueId)
                .q(FootBallRankBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data->relayFootBallRank(callback, data), callback::onFailed);
    }

    /**
     * 获取足球调查信息
     * @param id
     */
    public Disposable getSoccerSurveyInfo(String id, ScopeCallback<SoccerSurveyInfo> callback) {
        // The id argument is listed under the name seasonId.
        return getApi(RxHttp.u(getBaseUrl() + soccerSurveyInfoUrl2))
                .a("seasonId",id)
                .q(SoccerSurveyInfo.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> relaySurveyInfo(callback, data), callback::onFailed);
    }

    /**
     * 赛况盘口报表-最佳盘路
     * @param seasonId
     * @param statType
     * @param type
     */
    public Disposable getMatchLibBest(String seasonId, int statType, int type,int hostGuestType, ScopeCallback<List<MatchLibBest>> callback) {
        // hostGuestType is listed alongside type, seasonId and statType. getBasketballBestStats is
        // the basketball form without it.
        return getApi(RxHttp.u(getBaseUrl() + bestStatNewUrl))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .a("hostGuestType",hostGuestType)
                .r(MatchLibBest.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> relayList13(callback, data), callback::onFailed);
    }


    public Disposable getMyBook(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + myBookUrl))
                .q(CusResDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 赛况-进球分布
     * @param map
     */
    public Disposable getGoalDistribute(Map<String,String> map, ScopeCallback<GoalDistributeResult> callback) {
        return getApi(RxHttp.u(getBaseUrl() + teamGoalDistributeUrl))
                .c(map)
                .q(GoalDistributeResult.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> relayGoalDistribution(callback, data), callback::onFailed);

    }


    public Disposable getUserBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + queryUserBookUrl))
                .r(CusDataBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    public Disposable getHotScoreBottomData(Map<String, String> map, ScopeCallback<List<HotScoreBottomData>> callback) {
        // As in getGoalDistribute, all parameters come from map. The result is a list passed
        // through relayList15.
        return getApi(RxHttp.u(getBaseUrl() + bestStatUrl))
                .c(map)
                .r(HotScoreBottomData.class)
                .as(RxLife.e(callback.getOwner()))
            .b(data -> relayList15(callback, data), callback::onFailed);
    }

    /**
     * 筛选(带赔率)
     * @param matchDate 比赛时间
     * @param ordinaryType 比赛状态，为 0 时不限状态
     * @param flag 标记
     */
    public Disposable getFilterOdds(String matchDate, int ordinaryType, int flag, ScopeCallback<FilterOdsAllBean> callback) {
        // ordinaryType 0 is sent as an empty status and any other value as its decimal text, so 3
        // becomes "3". bookId is read from Constants at call time.
        return getApi(RxHttp.u(getBaseUrl() + filterSearchUrl))
                .a("status", ordinaryType == 0 ? "" : String.valueOf(ordinaryType))
                .a("date", matchDate)
                .a("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getBookId()))
                .q(FilterOdsAllBean.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    /**
     * 热门赛事
     */
    public Disposable getHotTournaments(ScopeCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + hotTournamentUrl))
                .r(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), callback::onFailed);
    }

    public Disposable getPtRecord(Map<String, String> map, ScopeCallback<PtRecord> callback) {
        // Subscribes directly and observes on the Android main thread; no owner is passed to
        // RxLife.
        return getApi(RxHttp.u(getBaseUrl() + openAiUserRecordUrl))
                .c(map)
                .q(PtRecord.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onFailed);
    }

    /**
     * 获取比赛指数，原始响应由 decoder 转换
     * @param matchId
     */
    public Disposable getMatchIndex(String matchId, String userId, Function<String, Map<String, List<MatchIndex>>> decoder,
                                           ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // The decoder runs in the stream before delivery; if it throws, onFailed is called instead
        // of onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + matchIndexUrl))
                .a("matchId", matchId)
                .a("userId", userId)
                .q(String.class)
                .map(decoder)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> deliverMap(callback, data), callback::onFailed);
    }

    /**
     * 欧指走势
     * @param map
     */
    public Disposable getMatchOTrend(Map<String, String> map, ScopeCallback<String> callback) {
        // Delivers the raw text. fetchTrends reads the same path and decodes it.
        return getApi(RxHttp.u(getBaseUrl() + matchOTrendUrl))
                .c(map)
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(data -> relayString(callback, data), callback::onFailed);
    }

    /**
     * Every handleXxxError method follows this pattern. Whatever the matching failure body
     * throws, checked or not, is passed to rethrow, and if that call returns, its result
     * is thrown. None of these methods declares a checked exception, so rethrow must
     * yield an unchecked type, and a failure inside the report step never ends in a normal return.
     */
    public static void handleMatchError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureOne(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTeamError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureTwo(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRankError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureThree(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleScoreError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureFour(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleEventError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureFive(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleStatError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureSix(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleFilterError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureSeven(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTrendError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureEight(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleOddsError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureNine(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This is the only handler that takes an ApiCallback instead of a ScopeCallback. Its argument
     * type has to stay in step with its failure body.
     */
    public static void handleTipsError(ApiCallback callback, ErrorInfo error) {
        try {
            notifyApiFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTrackingError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureTen(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRecordError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureEleven(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleSurveyError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureTwelve(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleBookError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureThirteen(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTransferError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureFourteen(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleAbilityError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureFifteen(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleDistributionError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailureSixteen(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * First handler whose relay reads getErrorMsg along with handleTipsError; every other handler
     * from handleMatchError to handleDistributionError goes through a relay that reads
     * getErrorMessage.
     */
    public static void handleStatusError(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleGroupError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleBestError(ScopeCallback callback, ErrorInfo error) {
        try {
            passFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleSeasonError(ScopeCallback callback, ErrorInfo error) {
        try {
            reportFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handlePushError(ScopeCallback callback, ErrorInfo error) {
        try {
            notifyFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleLeagueError(ScopeCallback callback, ErrorInfo error) {
        try {
            sendFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTournamentError(ScopeCallback callback, ErrorInfo error) {
        try {
            deliverFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleInfoError(ScopeCallback callback, ErrorInfo error) {
        try {
            propagateFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleDetailError(ScopeCallback callback, ErrorInfo error) {
        try {
            signalFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRecentError(ScopeCallback callback, ErrorInfo error) {
        try {
            emitFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleMatchListError(ScopeCallback callback, ErrorInfo error) {
        try {
            dispatchFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleFollowError(ScopeCallback callback, ErrorInfo error) {
        try {
            routeFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleHotError(ScopeCallback callback, ErrorInfo error) {
        try {
            postFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRankingError(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleSubscribeError(ScopeCallback callback, ErrorInfo error) {
        try {
            relayError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleAnalysisError(ScopeCallback callback, ErrorInfo error) {
        try {
            passError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleSearchError(ScopeCallback callback, ErrorInfo error) {
        try {
            notifyError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleDataError(ScopeCallback callback, ErrorInfo error) {
        try {
            sendError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleNewsError(ScopeCallback callback, ErrorInfo error) {
        try {
            deliverError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRecordListError(ScopeCallback callback, ErrorInfo error) {
        try {
            propagateError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handlePlayerError(ScopeCallback callback, ErrorInfo error) {
        try {
            signalError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleVideoError(ScopeCallback callback, ErrorInfo error) {
        try {
            emitError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTrendListError(ScopeCallback callback, ErrorInfo error) {
        try {
            routeError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleTableError(ScopeCallback callback, ErrorInfo error) {
        try {
            postError(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void handleRelayError(ScopeCallback callback, ErrorInfo error) {
        try {
            returnFailure(callback, error);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Despite its name, this loads nothing. It reports the error code to a LiveDataWrap and puts
     * the fixed retry prompt from notifyLiveDataError in place of the server message.
     */
    public static void loadLiveData(LiveDataWrap live, ErrorInfo errorReply) {
        try {
            notifyLiveDataError(live, errorReply);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends no request despite its name. It forwards the code and getErrorMsg to the callback
     * through informFailure, as do the other fetch methods that follow, each through its own
     * relay.
     */
    public static void fetchMatchDetail(ScopeCallback callback, ErrorInfo error) {
        try {
            informFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonStats(ScopeCallback callback, ErrorInfo error) {
        try {
            returnError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerList(ScopeCallback callback, ErrorInfo error) {
        try {
            broadcastFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamForm(ScopeCallback callback, ErrorInfo error) {
        try {
            announceError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchStats(ScopeCallback callback, ErrorInfo error) {
        try {
            announceFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes a LifecycleCallback and reaches notifyLifecycleFailure, which has no null check;
     * fetchOpenAiPicks, below, is the form that accepts null.
     */
    public static void fetchLifecycleMatch(LifecycleCallback callback, ErrorInfo error) {
        try {
            notifyLifecycleFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRankTable(ScopeCallback callback, ErrorInfo error) {
        try {
            publishError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchScheduleList(ScopeCallback callback, ErrorInfo error) {
        try {
            transmitError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchOddsList(ScopeCallback callback, ErrorInfo error) {
        try {
            conveyError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchTimeline(ScopeCallback callback, ErrorInfo error) {
        try {
            yieldError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSquadInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            relayScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRecentForm(ScopeCallback callback, ErrorInfo error) {
        try {
            passScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchHeadToHead(ScopeCallback callback, ErrorInfo error) {
        try {
            reportScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchTips(ScopeCallback callback, ErrorInfo error) {
        try {
            notifyScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchStandings(ScopeCallback callback, ErrorInfo error) {
        try {
            sendScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchScorers(ScopeCallback callback, ErrorInfo error) {
        try {
            deliverScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTransfers(ScopeCallback callback, ErrorInfo error) {
        try {
            publishFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchInjuries(ScopeCallback callback, ErrorInfo error) {
        try {
            transmitFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLineups(ScopeCallback callback, ErrorInfo error) {
        try {
            conveyFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchStatistics(ScopeCallback callback, ErrorInfo error) {
        try {
            yieldFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCorners(ScopeCallback callback, ErrorInfo error) {
        try {
            propagateScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPredictions(ScopeCallback callback, ErrorInfo error) {
        try {
            signalScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBookmakers(ScopeCallback callback, ErrorInfo error) {
        try {
            dispatchError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCompetitions(ScopeCallback callback, ErrorInfo error) {
        try {
            informError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCalendar(ScopeCallback callback, ErrorInfo error) {
        try {
            broadcastError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchVideos(ScopeCallback callback, ErrorInfo error) {
        try {
            conveyScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerCareer(ScopeCallback callback, ErrorInfo error) {
        try {
            emitScopeError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * One of three entry points here that take an ApiCallback, with handleTipsError and
     * fetchHotTags.
     */
    public static void fetchMatchSummary(ApiCallback callback, ErrorInfo error) {
        try {
            reportApiFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError01(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchClubProfile(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError02(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGoalStats(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError03(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchHalfFullStats(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError04(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchPeriod(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError05(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reaches reportLifecycleFailure, so a null callback is accepted and nothing happens.
     */
    public static void fetchOpenAiPicks(LifecycleCallback callback, ErrorInfo error) {
        try {
            reportLifecycleFailure(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchUserFollows(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError06(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTournamentInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError07(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAttendance(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError08(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRefereeStats(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError09(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchWeather(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError10(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLeagueTable(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError11(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes an ApiCallback and forwards through forwardApiError, not through a ScopeCallback
     * relay.
     */
    public static void fetchHotTags(ApiCallback callback, ErrorInfo error) {
        try {
            forwardApiError(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchFollowEvents(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError12(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAttentionList(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError13(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchReserveList(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError14(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchReport(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError15(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonRound(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError16(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCountryLeft(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError17(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBestType(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError18(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSurveyBest(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError19(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchLeagueCup(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError20(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBestStat(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError21(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamStreak(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError22(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSurveyInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError23(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchBasketballRank(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError24(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamStats(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError25(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchUserBook(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError26(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSoccerSchedule(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError27(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Goes through forwardErrorOrNullSuccess1, so error code 200 ends in onSuccess(null) instead
     * of onFailed, and a caller must handle a null result.
     */
    public static void fetchBasketballBest(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardErrorOrNullSuccess1(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerRating(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError28(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamNews(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError29(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonExtend(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError30(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchRoundInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError31(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchVenueInfo(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError32(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamSquad(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError33(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchOdds(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError34(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTopScorers(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError35(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same code 200 rule as fetchBasketballBest, through forwardErrorOrNullSuccess2.
     */
    public static void fetchPlayerRanks(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardErrorOrNullSuccess2(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamFixtures(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError36(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGroupTable(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError37(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchLive(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError38(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchKnockout(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError39(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchSeasonCalendar(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError40(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchPlayerHistory(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError41(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCupDraw(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError42(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchAssists(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError43(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCards(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError44(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchGoalsTimeline(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError45(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchMatchFacts(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError46(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchTeamMoves(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError47(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchDerbyStats(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError48(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void fetchCornerRate(ScopeCallback callback, ErrorInfo error) {
        try {
            forwardError49(callback, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable as it is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time; it only lets the compiler accept
        // throwing any Throwable, since T is inferred as RuntimeException at call sites that
        // declare no checked exceptions. The method always throws, and its RuntimeException return
        // type exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}

package com.pelrorex.baselib.api;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.lordemex.xyty.anchor.MatchAnchorGroup;
import com.lordemex.xyty.baselib.api.data.AttentionResultBean;
import com.lordemex.xyty.baselib.api.data.MatchLineup;
import com.lordemex.xyty.baselib.api.data.MatchPhraseBean;
import com.lordemex.xyty.baselib.api.data.MatchPlanBean;
import com.lordemex.xyty.baselib.api.data.MatchSearch;
import com.lordemex.xyty.baselib.api.data.TeamArchive;
import com.lordemex.xyty.baselib.api.entity.AnalysisFbHistory;
import com.lordemex.xyty.baselib.api.entity.AnalysisHistory;
import com.lordemex.xyty.baselib.api.entity.BaseGoalInfo;
import com.lordemex.xyty.baselib.api.entity.Bdan;
import com.lordemex.xyty.baselib.api.entity.CusDataBean;
import com.lordemex.xyty.baselib.api.entity.Distribution;
import com.lordemex.xyty.baselib.api.entity.LeaguePointGroup;
import com.lordemex.xyty.baselib.api.entity.RecentHistory;
import com.lordemex.xyty.baselib.api.entity.TeamIntegralRecord;
import com.lordemex.xyty.baselib.api.entity.TeamRecentRecord;
import com.lordemex.xyty.baselib.api.entity.Trend;
import com.lordemex.xyty.baselib.dao.DatabaseManager;
import com.lordemex.xyty.baselib.data.SettingData;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.entity.FollowedEntity;
import com.lordemex.xyty.baselib.entity.MatchLib;
import com.lordemex.xyty.baselib.repository.FollowedRepository;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.api.httpapi.LiveHttpApi;
import com.lordemex.xyty.common.callback.Action1;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.im.entity.TennisStat;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.AppendFile;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.utils.GreenAnchorFillerUtil;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.lordemex.xyty.xyty.data.QueryOdsBookBeen;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Endpoints for match, league, team and text-live data. Each request method builds its URL from
 * one of the constants below, sends it through getApi, ties it to callback.getOwner() and hands
 * the result or error to the given callback.
 */
public class MatchHttpApi extends BaseHttpApi {
    // 赔率信息
    public static final String matchBasketballBookUrl = StringChartEncrypt.scorePrefix + "-score/v5/" + StringChartEncrypt.bookSegment + "/match-id/book-id";

    // 进球分布
    private static final String teamGoalDistributeUrl = StringChartEncrypt.scorePrefix + "-score/v4/team/goalDistribute";
    // 全部近期战绩
    private static final String allRecentRecordsUrl = StringChartEncrypt.scorePrefix + "-score/v4/team/allRecentRecords";

    // 积分榜
    private static final String teamIntegralRankUrl = StringChartEncrypt.scorePrefix + "-score/v4/team/teamIntegralRank";
    // 赛事信息
    public static final String matchInfoUrl = MatchHttpApi.scoreBaseUrl + "/v5/match/match";

    // 各区域联赛信息
    private static final String leagueAndCountryQueryUrl = MatchHttpApi.scoreBaseUrl + "/v4/league/queryLeagueAndCountry";
    // 联赛排名榜(足球)
    private static final String integralRankUrl2 = MatchHttpApi.scoreBaseUrl + "/web/index/soccer/integralRank";
    // 联赛排名榜(篮球)
    private static final String basketballIntegralRank = MatchHttpApi.scoreBaseUrl + "/web/index/basketball/integralRank";

    /**
     * The version segment ends with a slash here, so matchSegment is joined as a single path part.
     */
    public static final String matchInfoUrl2 = MatchHttpApi.scoreBaseUrl + "/v9/" + StringChartEncrypt.matchSegment;
    // 网球统计对比
    private static final String contrastTennisStatUrl = MatchHttpApi.scoreBaseUrl + "/v5/match/contrast/tennis/stat";
    // 网球统计对比-升级
    private static final String contrastTennisStatV6Url = MatchHttpApi.scoreBaseUrl + "/v6/match/contrast/tennis/stat";

    /**
     * 阵容(新)
     */
    private static final String soccerLineupNewUrl = StringChartEncrypt.scorePrefix + "-score/soccer/match/lineup/new";
    // 获取赛事文字直播
    private static final String queryMatchPhraseUrl = MatchHttpApi.scoreBaseUrl + "/v7/queryMatchPhrase";
    // 赛事事件文字直播
    private static final String matchEventPhraseUrl = MatchHttpApi.scoreBaseUrl + "/v1/match/event/prase";
    // 增量获取赛事文字直播
    private static final String incrementMatchPhrase = StringChartEncrypt.scorePrefix + "-score/v1/increment/queryMatchPhrase";
    // 获取赛事文字直播
    private static final String matchPhraseUrl = MatchHttpApi.scoreBaseUrl + "/v8/queryMatchPhrase";

    // 主客场战绩
    public static final String hostAndGuest = MatchHttpApi.scoreBaseUrl + "/v4/team/hostAndGuest";
    // 近期战绩
    public static final String recentRecords = MatchHttpApi.scoreBaseUrl + "/v4/team/recentRecords";
    // 近期赛程
    public static final String teamUpcomingUrl = MatchHttpApi.scoreBaseUrl + "/v4/team/uncoming3";

    // 排名  联赛积分  积分榜
    public static final String matchLeagueRankUrl = MatchHttpApi.scoreBaseUrl + "/v8/queryMatchLeagueRank";

    /**
     * 进球分布
     */
    public static final String goalStatUrl = MatchHttpApi.scoreBaseUrl + "/v9/queryGoalStat";

    // 进球数-平均进球数
    public static final String goalStatRateUrl = MatchHttpApi.scoreBaseUrl + "/v10/queryGoalStatRate";
    // 波胆统计
    public static final String correctScoreStatUrl = MatchHttpApi.scoreBaseUrl + "/v9/queryCorrectScoreStat";
    // 最佳
    public static final String bestStatUrl = StringChartEncrypt.scorePrefix + "-score/v10/match/bestStat";
    // 趋势
    public static final String matchOTrendUrl = MatchHttpApi.scoreBaseUrl + "/v9/queryMatchOTrend";

    public static final String quarterStatUrl = StringChartEncrypt.scorePrefix+"-score/v10/match/quarterStat";
    /**
     * Unlike matchInfoUrl2, no slash follows "/v5", so the path separator has to come from
     * indexSegment itself.
     */
    public static final String matchIndexUrl2 = MatchHttpApi.scoreBaseUrl + "/v5" + StringChartEncrypt.indexSegment;
    // 刷新赔率信息
    public static final String resetUserBookUrl = StringChartEncrypt.scorePrefix + "-score/reset/user/book";
    // 我关注的赔率
    public static final String myBookUrl = StringChartEncrypt.scorePrefix + "-score/query/my/book";
    // 按关键字搜索联赛
    public static final String followTournamentKeyUrl = MatchHttpApi.scoreBaseUrl + "/v10/followTournament/key";
    public static final String followTournamentAllUrl = MatchHttpApi.scoreBaseUrl + "/v10/followTournament/all";
    public static final String followTournamentListUrl = MatchHttpApi.scoreBaseUrl + "/v10/followTournament/list";
    public static final String recentTournamentListUrl = StringChartEncrypt.scorePrefix + "-score/recentTournament/list";
    public static final String followTournamentSetUrl = StringChartEncrypt.scorePrefix + "-score/v10/followTournament/set";
    private static final String removeFollowHotTournamentUrl = StringChartEncrypt.scorePrefix + "-score/remove/follow/hot/tournament";
    private static final String countryLeft = StringChartEncrypt.scorePrefix + "-score/v2/queryCountryLeft";
    public static final String appMatchListInfoUrl = StringChartEncrypt.scorePrefix + "-score/v1/app/match/list/info";
    public static final String appMatchHotTagUrl = StringChartEncrypt.scorePrefix + "-score/v1/app/match/hotTag";
    public static final String appSearchMatchUrl = StringChartEncrypt.scorePrefix + "-score/v1/app/searchMatch";
    public static final String setMatchPushUrl = StringChartEncrypt.scorePrefix + "-score/v1/set/match/push";
    private static final String soccerSurveySchedule = StringChartEncrypt.scorePrefix + "-score/data/bank/soccer/survey/schedule";
    /**
     * Not final and holds a %s placeholder, so it must be formatted with a match value before it
     * is requested.
     */
    public static String matchAiReadUrl = MatchHttpApi.scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiSegment + "/%s/read";
    public static final String openAiUserRecordUrl = StringChartEncrypt.scorePrefix + "-score/openai/matches/" + StringChartEncrypt.openAiSegment + "/user/record";
    // 关注联赛
    public static final String attentionTournament = StringChartEncrypt.scorePrefix + "-score/app/index/attention/tournament";

    public static final String soccerBestType = StringChartEncrypt.scorePrefix + "-score/data/bank/soccer/best/type/new";
    private Gson gson = new Gson();

    /**
     * 搜索
     */
    public Disposable searchMatch(
        final String keyword,
        ScopeCallback<List<MatchSearch>> callback
    ) {
        // The relative path is appended to getBaseUrl() at call time, not when the constant is
        // built.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + followTournamentKeyUrl))
            .a("key",keyword)
            .r(MatchSearch.class)
            .I(new Function<List<MatchSearch>, List<MatchSearch>>() {
                @Override
                public List<MatchSearch> apply(@NonNull List<MatchSearch> list) throws Exception {
                    // Highlighting is skipped when the list is null or the keyword is empty; the
                    // list is then returned untouched and tint names stay unset.
                    if (list != null && !TextUtils.isEmpty(keyword)) {
                        for (MatchSearch bean : list) {
                            // Null entries are skipped rather than failing the whole search
                            // result.
                            if (bean != null) {
                                String name = bean.getCnName();
                                // If highlighting throws for one name, that entry falls back to
                                // its plain name and the loop goes on with the rest.
                                try {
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                callback.onSuccess(result);
            }, new ScopeErrorForwarderEleven(callback));
    }

    /**
     * Prefers the company list cached under "f_all_company_name" and only goes to the network when
     * that cache is missing, unparsable or empty.
     */
    public <T> void loadOdsBooks(
        CompositeDisposable compositeDisposable,
        final LifecycleCallback<List<QueryOdsBookBeen>> callback,
        final Action1<List<QueryOdsBookBeen>> action
    ) {
        List<QueryOdsBookBeen> list = null;
        String allCompanyList = SpUtil.getString("f_all_company_name");
        // A corrupt or absent cache must not stop loading, so a parse failure is swallowed and
        // handled like an empty cache.
        try {
            list = new Gson().fromJson(allCompanyList,new TypeToken<List<QueryOdsBookBeen>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a cache hit the callback is never invoked and only action receives the list. With a
        // null action a cache hit does nothing at all, and no request is made.
        if (list != null && list.size() > 0) {
            if (action != null) {
                action.call(list);
            }
            return;
        }
        // The request is added to the caller's CompositeDisposable, so it is disposed together
        // with the caller's other work.
        compositeDisposable.b(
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                deliverMatchLineup(callback,result);
            },new ScopeErrorConnector(callback));
    }

    public Disposable resetUserBook(
        ScopeCallback<List<CusDataBean>> callback
    ) {
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + resetUserBookUrl))
            .r(CusDataBean.class)
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                emitList(callback,result);
            },new ScopeErrorNotifier2(callback));
    }

    public Disposable fetchMatchPhrase(
        final int matchId,
        final int lastPeriodId,
        final int lastEventSort,
        ScopeCallback<List<MatchPhraseBean>> callback) {
        // Only matchId is sent; this method's other parameters are not part of the request.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + queryMatchPhraseUrl))
            .a("matchId", matchId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                // matchId is passed on so the result handler can tell which match the phrase list
                // belongs to.
                fetchIfEmpty(matchId,callback,result);
            }, new ScopeErrorLogger(callback));
    }

    public Disposable fetchEventPhrase(
        int matchId,
        ScopeCallback<List<MatchPhraseBean>> callback,
        final int matchType
    ) {
        // The body is requested as a raw string, and matchType is given to the handler so it can
        // interpret that string.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchEventPhraseUrl))
            .a("matchId",matchId)
            .q(String.class)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                submitRequest(callback,matchType,result);
            },new ScopeErrorRelayZ0(callback));
    }

    public Disposable fetchAnalysisHistory(
        Map<String,String> map,
        ScopeCallback<AnalysisHistory> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + teamUpcomingUrl))
            .c(map)
            .q(AnalysisHistory.class)
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayIntegralRecord(callback,result);
            },new ScopeErrorAdapter(callback));
    }

    /**
     * Sends the push settings as one JSON body, e.g.
     * {"sets":[{"eventType":…,"isSelect":…}],"sportId":1,"userId":123}.
     */
    public Disposable saveSettings(
        final int sportId,
        SimpleArrayMap<String,SettingData> stringSparseArray,
        ScopeCallback<String> callback
    ) {
        JSONObject jsonObject = new JSONObject();
        // Any exception while building stops filling the object but does not stop the request. If
        // one entry fails, the later entries and the sportId and userId fields are missing from
        // the body sent.
        try {
            JSONArray jsonArray = new JSONArray();
            // The keys are only used to look up values; order follows the map's index order.
            for (int i = 0; i < stringSparseArray.size(); ++i) {
                SettingData bean = stringSparseArray.get(stringSparseArray.keyAt(i));
                JSONObject jo = new JSONObject();
                jo.put("eventType",bean.getEventType());
                jo.put("isSelect",bean.getIsSelect());
                jsonArray.put(jo);
            }
            jsonObject.put("sets",jsonArray);
            jsonObject.put("sportId",sportId);
            // A logged-in user is sent as a numeric Long uid. Otherwise the visitor id is sent, so
            // the server sees one of two value types in the same field.
            Object userId = LoginManager.isLogin() ? Long.valueOf(LoginManager.getUid()) : AppUtils.getVisitorId();
            jsonObject.put("userId",userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Serialised once up front and sent as the whole request body rather than as separate
        // parameters.
        String json = jsonObject.toString();
        return getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + setMatchPushUrl))
            .C(json)
            .q(String.class)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyText(callback,result);
            },new ScopeErrorHook(callback));
    }

    public Disposable fetchMatchItem(
        final int matchId,
        final ScopeCallback<MatchItemBean> callback
    ) {
        // The Observable returned by loadMatchItem already sets the follow flag and the current
        // sport id. This only binds it to the callback's owner and delivers the result.
        return loadMatchItem(matchId)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyMatchItem(callback, result);
            },new ScopeErrorRelayB1(callback));
    }

    public Disposable fetchMatchItemWithFocus(
        final String id,
        ScopeCallback<MatchItemBean> callback
    ) {
        // Millisecond timestamp used only as a tag to pair this request's log lines in AppendFile.
        final String start = System.currentTimeMillis() + "";
        // matchInfoUrl is used here without the getBaseUrl() prefix that loadMatchItem adds, so
        // the two methods build different request URLs from the same constant.
        return getApi(RxHttp.u(matchInfoUrl))
            .a("id",id)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .I(new Function<MatchItemBean,MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // 加个收藏标识
                    boolean follow = FollowedRepository.isFollowed(bean.getMatchId(),bean.sportId,loadUserId(),getDeviceId());
                    bean.setFocus(follow ? 1 : 0);
                    // Updates shared static state: each match loaded here replaces the sport id
                    // that LiveHttpApi uses.
                    LiveHttpApi.currentSportId = bean.getSportId();
                    return bean;
                }
            })
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // Serialising the bean to JSON is costly, so it only happens when file logging
                    // is enabled.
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
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayRecentHistory(callback,result);
            },new ScopeErrorCourier(callback));
    }

    /**
     * Cold Observable with no subscriber attached. Every subscription repeats the request, the
     * follow lookup and the logging.
     */
    public Observable<MatchItemBean> loadMatchItem(
        final int matchId
    ) {
        final String start = System.currentTimeMillis() + "";
        // Runs when the Observable is built, not when it is subscribed, and it is not gated by
        // AppendFile.enabled the way the logging in fetchMatchItemWithFocus is.
        AppendFile.append("[" + start + "],start: --------------------------\n");
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchInfoUrl))
            .a("id", matchId)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // The follow lookup reports back through a callback. The latch makes this map
                    // step wait for it, so the bean is emitted with its focus flag already set.
                    CountDownLatch latch = new CountDownLatch(1);
                    // 加个收藏标识
                    UserInfo userInfo = LoginManager.getUserInfo();
                    // A logged-in user's follow is looked up by uid; otherwise it is looked up by
                    // device id.
                    if (userInfo != null) {
                        FollowedRepository.queryFollowByUser(
                            bean.getMatchId(),
                            bean.sportId,
                            String.valueOf(userInfo.getUid()),
                            new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity result) {
                                    bean.setFocus(result != null ? 1 : 0);
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception error) {
                                    // Errors still release the latch so the stream is not held for
                                    // the full timeout, but focus is left at the value the server
                                    // sent.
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
                                    // Same as the user branch: a failed lookup releases the latch
                                    // and leaves focus unchanged.
                                    latch.countDown();
                                }
                        });
                    }
                    try {
                        // Waits at most 2 seconds and blocks whatever thread runs this map. The
                        // boolean result is ignored, so on timeout the bean is emitted with its
                        // server focus value, and a later callback may still set focus after
                        // emission.
                        latch.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged and the bean is still emitted. The thread's
                        // interrupt flag is not restored.
                        Log.e("MatchHttpApi","Error waiting for follow status", e);
                    }
                    // Same shared static side effect as in fetchMatchItemWithFocus.
                    LiveHttpApi.currentSportId = bean.getSportId();
                    return bean;
                }
            })
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean bean) throws Exception {
                    // The bracketed start tag matches the "start" line written when the Observable
                    // was built.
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
        // eventId is sent as "id", so only phrases after that event are requested rather than the
        // full list.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + incrementMatchPhrase))
            .a("matchId",matchId)
            .a("id",eventId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                forwardList(callback,result);
            },new ScopeErrorRelayJ1(callback));
    }

    public Disposable fetchTennisStat(
        final int matchId, ScopeCallback<TennisStat> callback
    ) {
        // Uses the v6 tennis stat endpoint; the v5 constant is not used by this class.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + contrastTennisStatV6Url))
            .a("matchId",matchId)
            .q(TennisStat.class)
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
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
        // Only matchId is sent; lastId and flag are not part of the request.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchPhraseUrl))
            .a("matchId",matchId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                fetchIfEmptyOrDefault(matchId,callback,result);
            },new ScopeErrorRelayY0(callback));
    }

    public Disposable fetchCorrectScores(
        Map<String,String> map,
        Function<String, List<List<Bdan>>> function,
        ScopeCallback<List<List<Bdan>>> callback
    ) {
        // The response is taken as a raw string and parsed by the caller's function. Anything that
        // function throws reaches the error handler instead of yieldList.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + correctScoreStatUrl))
            .c(map)
            .q(String.class)
            .I(function)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                yieldList(callback,result);
            },new ScopeErrorDelegate(callback));
    }

    public Disposable fetchGoalInfo(
        Map<String,String> map,
        ScopeCallback<BaseGoalInfo> callback
    ) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + goalStatRateUrl))
            .c(map)
            .q(BaseGoalInfo.class)
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                notifyGoalInfo(callback,result);
            },new ScopeErrorFailHandler(callback));
    }

    public Disposable fetchTrends(
        Map<String,String> map,
        Function<String, List<Trend>> function,
        ScopeCallback<List<Trend>> callback
    ) {
        // As in fetchCorrectScores, the caller-supplied function turns the raw string into trends,
        // and exceptions from it go to the error handler.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchOTrendUrl))
            .c(map)
            .q(String.class)
            .I(function)
            .d(RxLife.e(callback.getOwner()))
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
            .d(RxLife.e(callback.getOwner()))
            .b(result -> {
                relayList05(callback,result);
            },new ScopeErrorRelayO1(callback));
    }
}

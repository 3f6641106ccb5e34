package com.pelrorex.baselib.api;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.lordemex.xyty.baselib.api.data.AttentionResultBean;
import com.lordemex.xyty.baselib.api.data.BasketBallRankBean;
import com.lordemex.xyty.baselib.api.data.BasketballPlayerStatBean;
import com.lordemex.xyty.baselib.api.data.FifaRankData;
import com.lordemex.xyty.baselib.api.data.FootBallRankBean;
import com.lordemex.xyty.baselib.api.data.FootballMatchEventProgress;
import com.lordemex.xyty.baselib.api.data.FootballPlayerListBean;
import com.lordemex.xyty.baselib.api.data.MatchLibRankData;
import com.lordemex.xyty.baselib.api.data.MatchLibTeamSeason;
import com.lordemex.xyty.baselib.api.data.MatchPlanBean;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyDigital;
import com.lordemex.xyty.baselib.api.data.SoccerSurveyInfo;
import com.lordemex.xyty.baselib.api.data.TeamDataTracking;
import com.lordemex.xyty.baselib.api.entity.ComitBookBean;
import com.lordemex.xyty.baselib.api.entity.ComitBookReqBody;
import com.lordemex.xyty.baselib.api.entity.GoalDistributeResult;
import com.lordemex.xyty.baselib.api.entity.MatchTeamInfo;
import com.lordemex.xyty.baselib.api.entity.RecentHistory;
import com.lordemex.xyty.baselib.api.entity.TeamIntegralRecord;
import com.lordemex.xyty.baselib.constant.CommonHttpConstant;
import com.lordemex.xyty.baselib.data.live.data.entity.MatchInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.UserResources;
import com.lordemex.xyty.baselib.entity.BaseBehavior;
import com.lordemex.xyty.baselib.entity.MatchLibGroup;
import com.lordemex.xyty.baselib.repository.UserResourceRepository;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfo;
import com.lordemex.xyty.common.im.entity.BasketballScore;
import com.lordemex.xyty.common.im.entity.FootballStatisticsSoccer;
import com.lordemex.xyty.xyty.data.IndexHistoryData;
import com.lordemex.xyty.xyty.data.IndexHistoryTotal;
import com.lordemex.xyty.xyty.data.MatchCountryResponse;
import com.lordemex.xyty.xyty.data.MatchEventFilterResponse;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.utils.YPanTransformation;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MatchHttpApi extends BaseHttpApi {

    /**
     * Some URLs are built from StringChartEncrypt.servicePrefix plus a "-score" path, and others
     * from scoreBaseUrl. The request methods here prefix getBaseUrl() to either form.
     */
    private static final String allRecentRecordsUrl = StringChartEncrypt.servicePrefix + "-score/v4/team/allRecentRecords";//近期战绩
    private static final String leagueSeasonsUrl = scoreBaseUrl + "/v4/league/seasons";
    public static final String teamSeasonStatListUrl = scoreBaseUrl + "/v9/queryTeamSeasonStat4List";//查询球员列表
    public static final String matchIndexUrl2 = scoreBaseUrl + "/v5" + StringChartEncrypt.matchIndexPath;
    public static final String updateUserBookUrl = StringChartEncrypt.servicePrefix + "-score/update/user/book";
    private static final String addFollowHotTournamentUrl = StringChartEncrypt.servicePrefix + "-score/add/follow/hot/tournament";//关注热门赛事
    private static final String historySameOddUrl = StringChartEncrypt.servicePrefix + "-score/v10/historySameOdd";//历史同赔
    private static final String historySameOddInfoUrl = StringChartEncrypt.servicePrefix + "-score/v10/historySameO/info";//历史同赔详情
    public static final String basketballPlayerRecentMatchTime = StringChartEncrypt.servicePrefix
            + "-score/app/data/bank/basketball/player/recent/match/timeSelect";
    public static final String soccerPlayerRecentMatchTime = StringChartEncrypt.servicePrefix + "-score/app/data/bank/soccer/player/recent/match/timeSelect";

    public static String basketballHalfFullStatUrl = scoreBaseUrl + "/match/basketball/analyze/halfFullStat";


    /*---------------------------------私有方法区----------------------------------------*/

    private static void forwardError01(ScopeCallback callback, ErrorInfo info) throws Exception {
        // Passes the error code and message through unchanged. Every numbered forwardError helper
        // and forwardApiError does exactly this. Only the two forwardErrorOrNullSuccess helpers
        // treat a code differently.
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void relayBasketBallRank(ScopeCallback callback, BasketBallRankBean bean) throws Exception {
        // The relay helpers pass the result to onSuccess as received. Only relayRecentHistory,
        // relayFifaRankList and markAppointmentsAndRelay change or rebuild the data first.
        callback.onSuccess(bean);
    }

    /**
     * 指定玩法类型的盘口值经 YPanTransformation 转换后再回调
     */
    private static void relayRecentHistory(ScopeCallback callback, RecentHistory history) throws Exception {
        // Each match is checked level by level (the entry, its rate detail, then get_$1) and
        // skipped at the first null, so partial records pass through untouched. An empty match
        // list goes straight to the callback.
        for (int i = 0; i < history.getMatches().size(); i++) {
            if (history.getMatches().get(i) != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail() != null
                    && ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1() != null) {
                // The bean is changed in place, so the history handed to the callback is the same
                // object, now holding the converted values.
                MatchTeamInfo.WfBean bean = ((MatchTeamInfo) history.getMatches().get(i)).getRateDetail().get_$1();
                // Only these four type ids get their values passed through YPanTransformation; any
                // other type keeps the server values. ovalueNum and ovalue0Slash are converted
                // together, so a bean never holds one converted value and one raw value.
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(YPanTransformation.transformPanValue(bean.getOvalueNum()));
                    bean.setOvalue0Slash(YPanTransformation.transformPanValue(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    private static void forwardError02(ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static List markEsportGroups(List list) throws Exception {
        // A null or empty input comes back as the same instance. Otherwise a new list is returned
        // that holds the same MatchLibGroup objects, each now flagged isESport. The caller's
        // original items are therefore changed as well.
        if (list == null || list.isEmpty()) {
            return list;
        }
        List tagged = new ArrayList<>();
        // Every element must be a MatchLibGroup, otherwise the cast in the loop throws
        // ClassCastException.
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

    private static Map indexMatchInfoById(List list) throws Exception {
        // The capacity is taken from the list, so the list must not be null. If two entries share
        // a matchId, the later one replaces the earlier one in the map.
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
        // Error code 200 becomes a success carrying null, so the callback's onSuccess must accept
        // null data. Every other code goes to onFailed with its message.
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
        // Each array element is turned back into a JSON string and parsed by Gson into
        // FifaRankData, keeping server order. An empty array relays an empty list.
        JSONArray jsonArray = object.getJSONArray("list");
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
        // Same rule as forwardErrorOrNullSuccess1: code 200 gives onSuccess(null), and any other
        // code gives onFailed.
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
        // With no user resources or no booked ids, nothing is marked and the list is still relayed
        // as received.
        UserResources resources = UserResourceRepository.userResources;
        if (resources != null && resources.getBookMatchIds() != null) {
            // The work grows as list size times booked-id count. The booked ids are read from
            // UserResourceRepository again for every bean.
            for (MatchPlanBean bean : (List<MatchPlanBean>) list) {
                int[] bookMatchIds = UserResourceRepository.userResources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; i++) {
                    // Ids are matched as text. The int is concatenated into a string and compared
                    // with getMatchId(), so 1024 matches "1024" but not "01024" or " 1024". The
                    // loop does not stop at the first hit. A match only ever sets the flag to true
                    // and never clears it.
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
        // Here the type argument is paired with the key typeId. queryHistorySameOddInfo pairs its
        // type argument with the key type.
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchIndexUrl2))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("typeId", type)
                .r(MatchIndex.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> deliverMatchIndexList(callback, list), new ScopeErrorForwarderTwentyOne(callback));
    }

    public Disposable queryPlayerRecentMatches(String playerId, boolean isBasketball, ScopeCallback<List<MatchLibTeamSeason>> callback) {

        // isBasketball chooses between the two timeSelect URLs. Both requests take only playerId.
        return getApi(RxHttp.u(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchTime : soccerPlayerRecentMatchTime)))
                .a("playerId", playerId)
                .r(MatchLibTeamSeason.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorRelayU1(callback));

    }

    public Disposable followHotTournament(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {

        return getApi(RxHttp.w(getBaseUrl() + addFollowHotTournamentUrl))
                .a("tournamentId", tournamentId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorForwarderTwentyFour(callback));
    }

    public Disposable queryHistorySameOdd(Map<String, String> params, ScopeCallback<IndexHistoryData> callback) {
        // type is read before the request so that transformIndexHistory can use it on the
        // response. A params map without this key gives null here. The whole params map is also
        // passed to the request.
        String type = params.get("type");
        return getApi(RxHttp.u(getBaseUrl() + historySameOddUrl)).c(params)
                .q(IndexHistoryData.class)
                .I(data -> transformIndexHistory(type, data))
                .d(RxLife.e(callback.getOwner()))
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

        return getApi(RxHttp.u(getBaseUrl() + CommonHttpConstant.footballPlayerInfoUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(info -> relayPlayerInfo(callback,info), new ScopeErrorHandler(callback));
    }

    public Disposable uploadBehavior(BaseBehavior behavior, ApiCallback<String> callback) {
        // The target path comes from the behavior's own type and the body from getUpStr, so this
        // one method serves every behavior kind. Unlike the other requests, no owner is taken from
        // the callback here.
        return getApi(RxHttp.w(getBaseUrl() + behavior.getBevaviorTypeName().getUpUrl()))
                .C(behavior.getUpStr())
                .t()
                .b0(callback::onSuccess, new ApiErrorRelay(callback));
    }


    public Disposable queryHistorySameOddInfo(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + historySameOddInfoUrl))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("type", type)
                .r(IndexHistoryTotal.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> notifyList(callback, list), new ScopeErrorForwarder2(callback));
    }

    /**
     * 查询球队赛季球员列表
     *
     * @param callback
     */
    public Disposable queryTeamPlayerList(String teamId, int seasonId, ScopeCallback<FootballPlayerListBean> callback) {
        return getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + teamSeasonStatListUrl))
                .a("teamId", teamId)
                .a("seasonId", seasonId)
                .q(FootballPlayerListBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorRelayI1(callback));
    }

    public Disposable updateUserBooks(ComitBookReqBody body, ScopeCallback<String> callback) {
        // The body is built by hand as {"list":[{bookId,isTop,addTime,isDefault},...]}. An empty
        // comitBookList yields {"list":[]}.
        JSONObject mainObj = new JSONObject();
        List<ComitBookBean> comitBookList = body.getComitBookList();
        // Any exception while building the body is printed and not rethrown. The request below is
        // still sent with whatever mainObj holds at that point.
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (ComitBookBean bean : comitBookList) {
                JSONObject obj = new JSONObject();
                String bookId = bean.getBookId();
                boolean isTop = bean.isTop();
                // bookId goes into the body as the value returned by StringParser.parseNumber, not
                // as the raw string. isTop is written as 1 or 0, so true becomes 1.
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
        String jsonstr = mainObj.toString();
        return getApi(RxHttp.w(getBaseUrl() + updateUserBookUrl))
                .C(jsonstr)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new ScopeErrorReporter2(callback));
    }

}

package com.pelrorex.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.github.skin.support.content.res.SkinCompatResources;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lordemex.xyty.anchor.MatchAnchorGroup;
import com.lordemex.xyty.baselib.api.data.BasketBallExendBean;
import com.lordemex.xyty.baselib.api.data.IntegralAppendInfo;
import com.lordemex.xyty.baselib.api.data.MatchBasketBallLineup;
import com.lordemex.xyty.baselib.api.data.PtMatchBean;
import com.lordemex.xyty.baselib.api.entity.AnalysisFbHistory;
import com.lordemex.xyty.baselib.api.entity.AnalysisHistory;
import com.lordemex.xyty.baselib.api.entity.BaseGoalInfo;
import com.lordemex.xyty.baselib.api.entity.LeaguePointGroup;
import com.lordemex.xyty.baselib.api.entity.MatchTeamInfo;
import com.lordemex.xyty.baselib.api.entity.TeamRecentRecord;
import com.lordemex.xyty.baselib.api.entity.TennisMatchStatisticsBean;
import com.lordemex.xyty.baselib.data.live.data.entity.LiveSearch;
import com.lordemex.xyty.baselib.data.match.SearchScheduleListItemBean;
import com.lordemex.xyty.baselib.entity.MatchListItemEntity;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.data.bean.FootballCoachInfo;
import com.lordemex.xyty.common.data.bean.FootballJudgeInfo;
import com.lordemex.xyty.common.data.bean.FootballPlayerInfoDetail;
import com.lordemex.xyty.common.im.entity.BaseballAllScore;
import com.lordemex.xyty.common.im.entity.TennisMatchScore;
import com.lordemex.xyty.common.im.entity.TennisStat;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.rxjava.RxJavaUtils;
import com.lordemex.xyty.xyty.data.CompanyMatchOdd;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.lordemex.xyty.xyty.utils.YPanTransformation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Match-data API endpoints plus the small callbacks that turn responses into onSuccess/onFailed
 * calls. Failures on ScopeCallback and ApiCallback pass the server code and message through
 * unchanged.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * 获取赛季列表
     */
    private static final String leagueSeasonsUrl = scoreBaseUrl + "/v4/league/seasons";
    /**
     * 获取球队近期战绩
     */
    private static final String allRecentRecordsUrl = StringChartEncrypt.API_BASE + "-score/v4/team/allRecentRecords";

    /**
     * The many failure helpers in this class share this exact body and differ only in name, so
     * they can be swapped without changing behaviour. Except for the two LifecycleCallback helpers
     * that check for null, each one throws on a null callback.
     */
    private static void forwardFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * One Gson instance is shared by the parse methods of this object.
     */
    private Gson gson = new Gson();

    private static void relayFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void passFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void reportFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyOdd(ScopeCallback lambda, CompanyMatchOdd companyMatchOdd) throws Exception {
        lambda.onSuccess(companyMatchOdd);
    }

    /**
     * Only the error code is kept. The message is always replaced by a fixed user-facing text, so
     * the server message never reaches the LiveDataWrap.
     */
    private static void notifyLiveDataError(LiveDataWrap liveDataWrap, ErrorInfo it) throws Exception {
        liveDataWrap.postFailed(it.getCode(), "网络异常，请重试！");
    }

    /**
     * A null or empty body still counts as success but delivers null, so callers must handle a
     * null PtMatchBean.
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

    private static void deliverList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    /**
     * The data, callback and type go to the task unchanged. Any result or failure reaches the
     * callback from that task, not from this method.
     */
    private void parseInBackground(ScopeCallback callback, int type, String data) throws Exception {
        // 数据在后台线程解析后再回调
        RxJavaUtils.runAsync(new BackgroundParseTask(data, callback, type));
    }

    private static void notifyList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void sendFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void deliverFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void propagateFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void signalFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void emitFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyString(ScopeCallback callback, String it) throws Exception {
        callback.onSuccess(it);
    }

    private static void notifyPlayerDetail(ScopeCallback callback, FootballPlayerInfoDetail it) throws Exception {
        callback.onSuccess(it);
    }

    private static void dispatchFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyIntegral(ScopeCallback scopeCallback, IntegralAppendInfo it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    private static void publishList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void routeFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void postFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyLifecycleFailure(LifecycleCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * 将文本中出现的关键字字符（不区分大小写）标成主题色
     */
    private static SpannableStringBuilder highlightMatches(String str, String key1) {
        // An empty or null text gives an empty builder. An empty or null key gives the text with
        // no spans.
        if (TextUtils.isEmpty(str)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder sb;
        sb = new SpannableStringBuilder(str);
        if (TextUtils.isEmpty(key1)) {
            return sb;
        }
        // 得到要查询的字符
        String key = key1;
        // Each character of the key is highlighted on its own, not the key as a whole word.
        char[] key_chars = key.toCharArray();
        // 要搜索的key 可能不止一个字 所以需要分开
        HashSet<String> keyArr = new HashSet<String>();
        // The set holds upper-cased single characters, so repeated or case-variant characters
        // ("aA") are searched only once.
        for (int i = 0; i < key_chars.length; i++) {
            String key_char = "" + key_chars[i];
            // 全大写
            keyArr.add(key_char.toUpperCase());
        }
        for (String query : keyArr) {
            // 正则匹配规则
            Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(query));
            // Pattern.quote makes characters like "." or "(" match literally. "(?i)" makes the
            // upper-cased key still match lower-case text.
            Matcher matcher = pattern.matcher(str);
            // For example, text "Real Madrid" with key "ra" searches "R" and "A". It colours R at
            // 0 and r at 8, plus a at 2 and 6, each span one character wide.
            while (matcher.find()) {
                // If resolving the theme colour throws, only that match is left uncoloured and the
                // search goes on. The builder is still returned.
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
     * Unlike the other failure helpers, a null callback is tolerated here and the error is
     * dropped.
     */
    private static void reportLifecycleFailure(LifecycleCallback callback, ErrorInfo it) throws Exception {
        if (callback != null) {
            callback.onFailed(it.getCode(), it.getMessage());
        }
    }

    private static void forwardError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void relayError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void passError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyLeaguePoints(ScopeCallback callback, LeaguePointGroup points) throws Exception {
        callback.onSuccess(points);
    }

    private static void notifyRecentRecord(ScopeCallback callback, TeamRecentRecord record) throws Exception {
        callback.onSuccess(record);
    }

    /**
     * Handicap values are reformatted in place before delivery, so the callback always sees the
     * formatted values. getMatches() must be non-null, or this throws before the callback runs.
     */
    private static void publishHistory(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // 指定盘口类型的盘口值需要重新格式化
        for (int j = 0; j < it.getMatches().size(); j++) {
            // Null matches, null rate details, or a missing get_$1() entry are skipped and left as
            // received.
            if (it.getMatches().get(j) != null
                    && it.getMatches().get(j).getRateDetail() != null
                    && it.getMatches().get(j).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean wf = it.getMatches().get(j).getRateDetail().get_$1();
                // Only type ids 1, 121, 13 and 132 are reformatted, and both value fields are
                // rewritten together. Other type ids pass through untouched. The same id set
                // appears in deliverHistory, notifyAnalysisHistory and notifyFbHistory.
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
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void deliverError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void propagateError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void signalError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void emitError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * A non-empty list is delivered directly. A null or empty list triggers fetchPhraseList with
     * 2, and then this method delivers nothing itself.
     */
    private void fetchIfEmpty(int type, ScopeCallback callback, List it) throws Exception {
        if (it != null && it.size() != 0) {
            callback.onSuccess(it);
        } else {
            fetchPhraseList(type, callback, 2);
        }
    }

    /**
     * Same in-place handicap reformatting as publishHistory, with the same preconditions.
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
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * Same as fetchIfEmpty except the fallback call passes 1 instead of 2.
     */
    private void fetchIfEmptyOrDefault(int type, ScopeCallback callback, List it) throws Exception {
        if (it != null && it.size() != 0) {
            callback.onSuccess(it);
        } else {
            fetchPhraseList(type, callback, 1);
        }
    }

    private static void notifyTennisStat(ScopeCallback callback, TennisStat it) throws Exception {
        callback.onSuccess(it);
    }

    private static void postError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyApiFailure(ApiCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void reportApiFailure(ApiCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void returnFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void informFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void returnError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void deliverAnchorGroup(ScopeCallback callback, MatchAnchorGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void broadcastFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyText(ScopeCallback callback, String it) throws Exception {
        callback.onSuccess(it);
    }

    private static void announceError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void announceFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifySearch(ScopeCallback lambda, LiveSearch liveSearch) throws Exception {
        lambda.onSuccess(liveSearch);
    }

    private static void publishError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * Malformed JSON makes the JSONObject constructor throw, and nothing is delivered.
     */
    private void parseNumberedLists(ScopeCallback callback, String it) throws Exception {
        JSONObject dataJson = new JSONObject(it);
        Map<String, List<FootballPlayerInfoDetail>> envelopeMap = new LinkedTreeMap<>();
        // Only keys "1" to "99" are read. "0", "100" and any non-numeric key are ignored.
        for (int i = 1; i < 100; i++) {
            if (dataJson.has("" + i)) {
                List<FootballPlayerInfoDetail> myList = gson.fromJson(dataJson.getString("" + i),
                        new TypeToken<List<FootballPlayerInfoDetail>>() {
                        }.getType());
                // Missing keys leave no entry. Because LinkedTreeMap keeps insertion order,
                // entries come out in ascending numeric order whatever the JSON order. For
                // example, {"2":[..],"1":[..],"100":[..]} gives keys "1","2".
                envelopeMap.put("" + i, myList);
            }
        }
        // An object with none of the keys still succeeds, with an empty map.
        callback.onSuccess(envelopeMap);
    }

    private static void transmitError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyBasketExtend(ScopeCallback scopeCallback, BasketBallExendBean it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    private static void notifyLineup(ScopeCallback scopeCallback, MatchBasketBallLineup it) throws Exception {
        scopeCallback.onSuccess(it);
    }

    /**
     * Same in-place handicap reformatting as publishHistory. It requires non-null getMatches().
     */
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
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * Same reformatting rule as publishHistory, applied to AnalysisFbHistory matches.
     */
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
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * Only keys "0" to "6" are read, in that order. A missing key is skipped rather than filled,
     * so a list position does not equal its key. For example, {"0":..,"3":..} gives two items, the
     * second from "3".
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
        // Always posted as success, even when the list is empty. Malformed JSON throws before this
        // point and posts nothing.
        liveDataWrap.postSuccess(tennisMatchStatisticsBeans);
    }

    /**
     * Either argument being null is a silent no-op.
     */
    public static void attachMatchEntity(List<SearchScheduleListItemBean> beans
            , HashMap<Integer, MatchListItemEntity> hashMap) {
        if (beans == null || hashMap == null) {
            return;
        }
        for (SearchScheduleListItemBean b : beans
        ) {
            // Null beans and beans whose match id has no entry in the map are skipped.
            if (b == null) {
                continue;
            }
            MatchListItemEntity entity = hashMap.get(b.getMatchId());
            if (entity == null) {
                continue;
            }
            copyTeamNames(entity, b);
            // The loop stops at the first bean that has an entry, so at most one bean is passed to
            // copyTeamNames per call. Later matching beans are left as they are.
            break;
        }
    }

    private static void forwardScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void returnList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void yieldList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void relayScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyTennisScore(ScopeCallback callback, TennisMatchScore it) throws Exception {
        callback.onSuccess(it);
    }

    private static void postList(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void passScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void reportScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void notifyBaseballScore(ScopeCallback callback, BaseballAllScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void notifyScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    /**
     * A null callback is tolerated and the data is dropped.
     */
    private static void notifyLifecycleList(LifecycleCallback liveDataWrap, List data) throws Exception {
        if (liveDataWrap != null) {
            liveDataWrap.onSuccess(data);
        }
    }

    private static void sendScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void deliverLeaguePoints(ScopeCallback callback, LeaguePointGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void deliverScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void publishFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void transmitFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void conveyFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void yieldFailure(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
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
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void signalScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void dispatchError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void informError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void broadcastError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void conveyScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }

    private static void emitScopeError(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getCode(), it.getMessage());
    }
}

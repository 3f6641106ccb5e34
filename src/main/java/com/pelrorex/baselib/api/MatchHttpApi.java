package com.pelrorex.baselib.api;
import com.google.gson.Gson;
import com.lordemex.xyty.baselib.api.data.MatchLineup;
import com.lordemex.xyty.baselib.data.match.SearchScheduleListItemBean;
import com.lordemex.xyty.baselib.entity.MatchListItemEntity;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.common.im.entity.BasketballStatic;
import com.lordemex.xyty.xyty.data.IndexHistoryData;
import com.lordemex.xyty.xyty.data.IndexHistoryItem;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.utils.YPanTransformation;
import java.util.List;
import java.util.Map;

// Endpoint URL constants for sports match, league, team and player data, plus the small
// helpers that pass a successful result or a failure on to a scope callback.
public class MatchHttpApi extends BaseHttpApi {
    /**
     * Built from parts held in StringChartEncrypt; only the literal middle and tail are fixed
     * here, so the final address depends on those values at class load.
     */
    public static final String matchBookUrl = StringChartEncrypt.serverPrefix + "-score/v5/" + StringChartEncrypt.routeSegment + "/match-id/book-id";
    /**
     * Must stay declared above every field that appends to it. A static initializer may not refer
     * to a later static field by its simple name, so moving it down breaks compilation.
     */
    static final String scoreBaseUrl = StringChartEncrypt.serverPrefix + "-score";

    private static final String teamGoalDistributeUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/goalDistribute";
    private static final String allRecentRecordsUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/allRecentRecords";
    private static final String teamIntegralRankUrl = StringChartEncrypt.serverPrefix + "-score/v4/team/teamIntegralRank";
    /**
     * This field is not final, so readers get whatever value was last assigned to it, not
     * necessarily this initializer.
     */
    public static String continuousStaticsGroupUrl = StringChartEncrypt.serverPrefix + "-score/app/teams/continuous/statics/group";
    public static final String matchInfoUrl = scoreBaseUrl + "/v5/match/match";
    private static final String leagueSeasonsUrl = scoreBaseUrl + "/v4/league/seasons";
    private static final String leagueAndCountryQueryUrl = scoreBaseUrl + "/v4/league/queryLeagueAndCountry";
    private static final String leagueAndCountryUrl = scoreBaseUrl + "/v4/league/getLeagueAndCountry";
    private static final String leagueByCountryUrl = scoreBaseUrl + "/v4/league/getLeagueByCountry";
    private static final String leagueRoundUrl = scoreBaseUrl + "/v4/league/round";
    private static final String leagueTeamRankUrl = scoreBaseUrl + "/v4/league/teamRank";
    private static final String seasonStageUrl = scoreBaseUrl + "/data/bank/soccer/integral/seasonStage";
    private static final String integralRankUrl = scoreBaseUrl + "/data/bank/soccer/integral/integralRank";
    private static final String integralRankUrl2 = scoreBaseUrl + "/web/index/soccer/integralRank";
    private static final String basketballIntegralRank = scoreBaseUrl + "/web/index/basketball/integralRank";
    private static final String soccerSeasonExtendUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";

    private static final String promotionChartUrl = scoreBaseUrl + "/data/bank/soccer/integral/promotionChart";
    /**
     * The v9 route segment comes from StringChartEncrypt, so this address cannot be read off from
     * this line alone.
     */
    public static final String matchInfoUrl2 = scoreBaseUrl + "/v9/" + StringChartEncrypt.v9RouteSegment;
    public static final String queryAllByStatusUrl = scoreBaseUrl + "/v10/queryAllByStatus";


    public static final String recoupQueryAllByStatusUrl = scoreBaseUrl + "/v13/recoup/queryAllByStatus";
    private static final String tournamentMatchAllUrl = scoreBaseUrl + "/v9/tournamentMatch/getAll";
    private static final String shooterRankUrl = scoreBaseUrl + "/v5/player/shooterRank";
    private static final String queryTeamRankUrl = scoreBaseUrl + "/v6/match/queryTeamRank";
    private static final String filterUrl = StringChartEncrypt.serverPrefix + "-score/v9/filter";
    private static final String queryMatchEventProgressBarUrl = scoreBaseUrl + "/v8/queryMatchEventProgressBar";
    private static final String matchEventProgressBarUrl = StringChartEncrypt.serverPrefix + "-score/v9/queryMatchEventProgressBar";
    private static final String soccerTrendChartUrl = StringChartEncrypt.serverPrefix + "-score/app/soccer/match/trendChart";
    private static final String soccerContrastUrl = scoreBaseUrl + "/v5/match/contrast/soccer";
    private static final String soccerEventsUrl = scoreBaseUrl + "/soccer/match/events";
    private static final String baseballScoreUrl = scoreBaseUrl + "/v5/match/baseball/score";
    private static final String contrastTennisUrl = scoreBaseUrl + "/v5/match/contrast/tennis";
    private static final String contrastTennisStatUrl = scoreBaseUrl + "/v5/match/contrast/tennis/stat";
    private static final String contrastTennisStatV6Url = scoreBaseUrl + "/v6/match/contrast/tennis/stat";
    private static final String tennisEventUrl = scoreBaseUrl + "/match/tennis/event";
    public static final String tennisStatisticsUrl = scoreBaseUrl + "/match/contrast/tennis/statics";
    private static final String soccerLineupNewUrl = StringChartEncrypt.serverPrefix + "-score/soccer/match/lineup/new";
    private static final String matchLineupUrl = StringChartEncrypt.serverPrefix + "-score/v4/matchLineup/getMatchLineup";
    private static final String basketballTeamStatUrl = scoreBaseUrl + "/v7/queryBasketballTeamStat";
    private static final String playerStatDetailUrl = scoreBaseUrl + "/v9/info/match/player/stat/detail";
    private static final String queryMatchPhraseUrl = scoreBaseUrl + "/v7/queryMatchPhrase";
    private static final String matchEventPhraseUrl = scoreBaseUrl + "/v1/match/event/prase";
    private static final String incrementMatchPhrase = StringChartEncrypt.serverPrefix + "-score/v1/increment/queryMatchPhrase";
    private static final String matchPhraseUrl = scoreBaseUrl + "/v8/queryMatchPhrase";
    private static final String basketballContrastUrl = scoreBaseUrl + "/v6/match/contrast/basketball";
    private static final String basketballPlayerStat = scoreBaseUrl + "/v7/queryBasketballPlayerStat";
    private static final String basketballScoreDiff = scoreBaseUrl + "/query/score/diff/basketball";
    /**
     * Template for String.format with one argument. For example, "42" gives scoreBaseUrl +
     * "/v1/tips/42".
     */
    public static final String tipsFormat = scoreBaseUrl + "/v1/tips/%s";
    public static final String tipsListUrl = scoreBaseUrl + "/v1/tips/list/%S";
    public static final String teamSeasonStatWithMatchIdUrl = scoreBaseUrl + "/v9/queryTeamSeasonStat4ListWithMatchId";
    public static final String teamSeasonStatListUrl = scoreBaseUrl + "/v9/queryTeamSeasonStat4List";
    public static final String hostAndGuest = scoreBaseUrl + "/v4/team/hostAndGuest";
    public static final String recentRecords = scoreBaseUrl + "/v4/team/recentRecords";
    public static final String teamUpcomingUrl = scoreBaseUrl + "/v4/team/uncoming3";
    public static final String matchLeagueRankUrl = scoreBaseUrl + "/v8/queryMatchLeagueRank";
    public static final String goalStatUrl = scoreBaseUrl + "/v9/queryGoalStat";
    public static final String goalStatRateUrl = scoreBaseUrl + "/v10/queryGoalStatRate";
    public static final String cornerKicksRate = scoreBaseUrl + "/v9/queryCornerKicksRate";
    public static final String correctScoreStatUrl = scoreBaseUrl + "/v9/queryCorrectScoreStat";
    public static final String bestStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/bestStat";
    public static final String matchOTrendUrl = scoreBaseUrl + "/v9/queryMatchOTrend";
    public static final String quarterStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/quarterStat";
    public static final String basketballRecentRecordsUrl = scoreBaseUrl + "/v4/team/recentRecords/basketball";
    public static final String basketballLeagueRank = scoreBaseUrl + "/v8/queryMatchLeagueRank/basketball";

    /**
     * The prefix and suffix come from StringChartEncrypt. This one starts from serverPrefix +
     * "-score", the same start that scoreBaseUrl uses in matchIndexUrl2.
     */
    public static final String matchIndexUrl = StringChartEncrypt.serverPrefix + "-score/v5" + StringChartEncrypt.v5ScoreSuffix;
    public static final String matchIndexUrl2 = scoreBaseUrl + "/v5" + StringChartEncrypt.v5MatchSuffix;
    public static final String queryUserBookUrl = StringChartEncrypt.serverPrefix + "-score/query/user/book";
    public static final String resetUserBookUrl = StringChartEncrypt.serverPrefix + "-score/reset/user/book";
    public static final String myBookUrl = StringChartEncrypt.serverPrefix + "-score/query/my/book";
    public static final String updateUserBookUrl = StringChartEncrypt.serverPrefix + "-score/update/user/book";

    public static final String labelListLetterUrl = StringChartEncrypt.serverPrefix + "-score/lable/list/letter";
    public static final String filterSearchUrl = scoreBaseUrl + "/v2/" + StringChartEncrypt.routeSegment + "/filter/search";
    public static final String hotTournamentUrl = scoreBaseUrl + "/v10/followTournament/hot";
    public static final String followTournamentKeyUrl = scoreBaseUrl + "/v10/followTournament/key";
    public static final String followTournamentAllUrl = scoreBaseUrl + "/v10/followTournament/all";
    /**
     * Unlike the other entries, this one starts from the esport server prefix and the
     * "-esport-score" path, not from serverPrefix.
     */
    public static final String esportTournamentDataListUrl = StringChartEncrypt.esportServerPrefix + "-esport-score/data/api/v1/game/tournament/data/list";
    public static final String followTournamentListUrl = scoreBaseUrl + "/v10/followTournament/list";
    public static final String recentTournamentListUrl = StringChartEncrypt.serverPrefix + "-score/recentTournament/list";
    public static final String followTournamentSetUrl = StringChartEncrypt.serverPrefix + "-score/v10/followTournament/set";

    private static final String bestStatTypeUrl = scoreBaseUrl + "/v10/bestStat/type";
    private static final String bestStatOverviewUrl = scoreBaseUrl + "/v10/bestStat";
    private static final String leagueInfoUrl = scoreBaseUrl + "/v9/league/info";
    private static final String soccerRoundSelectUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/select";
    private static final String basketballRoundSelectUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/select";
    private static final String soccerRoundDetailUrl = scoreBaseUrl + "/data/bank/soccer/schedule/round/detail";
    private static final String basketballRoundDetailUrl = scoreBaseUrl + "/data/bank/basketball/schedule/round/detail";
    private static final String addFollowHotTournamentUrl = StringChartEncrypt.serverPrefix + "-score/add/follow/hot/tournament";
    private static final String removeFollowHotTournamentUrl = StringChartEncrypt.serverPrefix + "-score/remove/follow/hot/tournament";
    private static final String dataStatUrl = scoreBaseUrl + "/v11/dataStat";
    private static final String dataStatTypeUrl = scoreBaseUrl + "/v10/dataStat/type";
    private static final String soccerDataStatUrl = scoreBaseUrl + "/data/bank/soccer/data/stat";
    private static final String soccerDataTypeUrl = scoreBaseUrl + "/data/bank/soccer/data/type";
    private static final String soccerInfoValueRankUrl = scoreBaseUrl + "/data/bank/soccer/info/valueRank";
    private static final String soccerFifaRankUrl = scoreBaseUrl + "/data/bank/soccer/info/fifaRank";
    private static final String soccerSeasonExtendAltUrl = scoreBaseUrl + "/data/bank/soccer/season/extend";
    private static final String basketballSeasonExtendUrl = scoreBaseUrl + "/data/bank/basketball/season/extend";
    private static final String soccerClubRankSelectUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank/select";
    private static final String soccerClubRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/clubRank";
    private static final String soccerCountryRankUrl = scoreBaseUrl + "/data/bank/soccer/worldRank/countryRank";
    private static final String basketballCountryRankUrl = scoreBaseUrl + "/data/bank/basketball/worldRank/countryRank";
    private static final String soccerSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/info";
    private static final String soccerSurveyStatUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/stat";
    private static final String soccerSurveyBestUrl = StringChartEncrypt.serverPrefix + "-score/V10/survey/best";
    private static final String countryLeft = StringChartEncrypt.serverPrefix + "-score/v2/queryCountryLeft";
    private static final String historySameOddUrl = StringChartEncrypt.serverPrefix + "-score/v10/historySameOdd";
    private static final String historySameOddInfoUrl = StringChartEncrypt.serverPrefix + "-score/v10/historySameO/info";
    private static final String gapStatUrl = StringChartEncrypt.serverPrefix + "-score/v10/match/gapStat";
    public static final String appMatchListPeriodUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/period";
    public static final String appMatchListOUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/o";
    public static final String appMatchListExtendsUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/extends";
    public static final String appMatchListInfoUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/list/info";
    public static final String appMatchHotTagUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/hotTag";
    public static final String appMatchFollowEventsUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/match/follow/events";
    public static final String appSearchMatchUrl = StringChartEncrypt.serverPrefix + "-score/v1/app/searchMatch";
    public static final String matchPushSetListUrl = StringChartEncrypt.serverPrefix + "-score/v1/match/push/set/list";
    public static final String setMatchPushUrl = StringChartEncrypt.serverPrefix + "-score/v1/set/match/push";
    public static final String appLeagueListUrl = StringChartEncrypt.serverPrefix + "-score/v2/app/getLeagueList";
    /**
     * This one points at the "-support" service, not at the "-score" one used by the rest of this
     * class.
     */
    private static final String emulatorLiveDataReportUrl = StringChartEncrypt.serverPrefix + "-support/android/emulator/live/data/report";
    private static final String soccerSurveySchedule = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/schedule";
    private static final String soccerSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/digital";
    private static final String soccerSurveyInfoUrl2 = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/survey/info";

    private static final String basketballSurveyScheduleUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/schedule";
    private static final String basketballSurveyDigitalUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/digital";

    private static final String basketballSurveyInfoUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/survey/info";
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
    public static final String matchLabelListUrl = StringChartEncrypt.serverPrefix + "-score/lable/matchLableList";
    public static final String basketballPlayerDetailUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/detail";
    public static final String soccerPlayerDetailUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/detail";
    public static final String basketballPlayerRecentMatchTime = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/recent/match/timeSelect";
    public static final String soccerPlayerRecentMatchTime = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/recent/match/timeSelect";
    public static final String basketballCareerStatUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/career/stat";
    public static final String basketballPlayerRecentMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/basketball/player/recent/match";
    public static final String soccerPlayerRecentMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/recent/match";
    public static final String soccerCareerStatUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/career/stat";
    public static final String playerAbilityUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/ability";
    public static final String playerTransferUrl = StringChartEncrypt.serverPrefix + "-score/app/data/bank/soccer/player/transfer";
    /**
     * Not final, like the next three entries, so any later assignment changes what every caller
     * reads.
     */
    public static String halfFullAnalysisUrl = scoreBaseUrl + "/match/soccer/analyze/halfFull";
    public static String basketballHalfFullStatUrl = scoreBaseUrl + "/match/basketball/analyze/halfFullStat";
    /**
     * Template with one %s placeholder, filled by String.format. For example, "42" gives
     * scoreBaseUrl + "/openai/matches/" + openAiSegment + "/42".
     */
    public static String openAiMatchUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiSegment + "/%s";
    /**
     * Same template as openAiMatchUrl with "/read" appended after the placeholder, so one argument
     * still fills it.
     */
    public static String matchAiReadUrl = scoreBaseUrl + "/openai/matches/" + StringChartEncrypt.openAiSegment + "/%s/read";
    /**
     * Template with one %s placeholder after "/v3/". It is built from serverPrefix + "-score", so
     * it shares its start with scoreBaseUrl.
     */
    public static final String openAiMatchV3Url = StringChartEncrypt.serverPrefix + "-score/openai/matches/" + StringChartEncrypt.openAiSegment + "/v3/%s";
    public static final String openAiUserRecordUrl = StringChartEncrypt.serverPrefix + "-score/openai/matches/" + StringChartEncrypt.openAiSegment + "/user/record";
    public static final String matchesByIdsUrl = StringChartEncrypt.serverPrefix + "-score/v10/queryMatchByIds";
    public static final String attentionTournament = StringChartEncrypt.serverPrefix + "-score/app/index/attention/tournament";
    public static final String attentionMatch = StringChartEncrypt.serverPrefix + "-score/app/report/attention/match";
    public static final String reportReserveMatchUrl = StringChartEncrypt.serverPrefix + "-score/app/report/reserve/match";

    public static final String soccerBestType = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/best/type/new";
    public static final String bestStatNewUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/soccer/best/stat/new";

    public static final String basketballBestTypeUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/best/type";
    public static final String basketballBestStatUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/best/stat";

    public static final String basketballRankSeasonStageUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/rank/seasonStage";
    public static final String basketballTeamRankUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/team/rank";
    public static final String basketballPromotionChartUrl = StringChartEncrypt.serverPrefix + "-score/data/bank/basketball/rank/promotionChart";

    private Gson gson = new Gson();

    /**
     * Forwards the error code and message from info to the callback unchanged. info must not be
     * null, or this throws NullPointerException before the callback runs.
     */
    private static void relayFailureOne(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Hands the map to the callback as it is, without copying or checking it. A null map is passed
     * on as null.
     */
    private static void deliverMap(ScopeCallback callback, Map stringStringMap) throws Exception {
        callback.onSuccess(stringStringMap);
    }

    /**
     * Same relay as relayFailureOne: code and message go through unchanged, and a null info
     * throws.
     */
    private static void relayFailureTwo(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureThree(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Hands the list to the callback as it is. Empty and null lists are not treated specially.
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


    /**
     * Same as deliverList: the list is handed to the callback as it is.
     */
    private static void deliverItemList(ScopeCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void relayFailureSix(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Every element must be a MatchIndex, or the cast throws ClassCastException. Every typeId must
     * be non-null, or equals throws NullPointerException. An empty list skips the loop and is
     * delivered empty.
     */
    private static void deliverMatchIndexList(ScopeCallback callback, List list) throws Exception {
        // Changes the elements in place. The callback receives the same list instance, holding the
        // converted values.
        for (int i = 0; i < list.size(); i++) {
            MatchIndex indexRateInfo = (MatchIndex) list.get(i);
            // Only type ids "1" and "121" are converted. All other types are delivered with their
            // slash values exactly as they arrived.
            if (indexRateInfo.getTypeId().equals("1") || indexRateInfo.getTypeId().equals("121")) {
                // Both the current and the "0" slash values go through the same transformation, so
                // they stay in the same form as each other.
                indexRateInfo.setOvalueSlash(YPanTransformation.transform(indexRateInfo.getOvalueSlash()));
                indexRateInfo.setOvalue0Slash(YPanTransformation.transform(indexRateInfo.getOvalue0Slash()));
            }
        }
        callback.onSuccess(list);
    }

    private static void relayFailureSeven(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureEight(final ScopeCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    /**
     * Passes the object on unchanged, including null.
     */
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
     * Copies the guest and host full names onto the schedule bean, but only when both objects
     * describe the same match. Nothing else on the bean is changed.
     */
    public static void copyTeamNames(MatchListItemEntity matchListItemEntity, SearchScheduleListItemBean searchScheduleListItemBean) {
        // Does nothing if either argument is null, so callers can pass a possibly missing entity
        // without checking it first.
        if (matchListItemEntity == null || searchScheduleListItemBean == null) {
            return;
        }
        // When the match ids differ, the bean keeps its existing team names.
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
     * Converts one index history in place and returns the same instance, not a copy. typeId must
     * be non-null whenever the list has items.
     */
    private static IndexHistoryData transformIndexHistory(String typeId, IndexHistoryData data) throws Exception {
        // A null history, a null list or an empty list is returned untouched. In that case valuex
        // is not converted either, even for the type ids below.
        if (data == null || data.list == null || data.list.isEmpty()) {
            return data;
        }
        // Only the first item gets a back reference to the whole history. Later items are left
        // without one.
        IndexHistoryItem indexChangeItem = data.list.get(0);
        if (indexChangeItem != null) {
            // This runs before valuex is converted below. The item holds a reference to data, not
            // a copy, so it still sees the converted valuex afterwards.
            indexChangeItem.setIndexHistory(data);
        }
        // Type ids "1", "121", "13" and "132" have valuex converted. Per-item values are converted
        // for a narrower set, below.
        if (typeId.equals("1")
                || typeId.equals("121")
                || typeId.equals("13")
                || typeId.equals("132")
        ) {
            String valueX = data.getValuex();
            valueX = YPanTransformation.transform(valueX);
            data.setValuex(valueX);
        }
        // Null items in the list are skipped rather than throwing.
        int size = data.list.size();
        for (int i = 0; i < size; i++) {
            IndexHistoryItem f = data.list.get(i);
            // Only type "1" has its per-item value converted
            if (f != null) {
                if (typeId.equals("1")) {
                    String ovalueNow = f.getOvalue();
                    ovalueNow = YPanTransformation.transform(ovalueNow);
                    f.setOvalue(ovalueNow);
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

    /**
     * Passes the raw string result on unchanged.
     */
    private static void deliverString(ScopeCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    /**
     * Delivers the history as given. It is not run through transformIndexHistory here, so any
     * conversion must happen before this call.
     */
    private static void deliverIndexHistory(ScopeCallback callback, IndexHistoryData indexHistoryData) throws Exception {
        callback.onSuccess(indexHistoryData);
    }

    /**
     * Passes the lineup on unchanged, including null.
     */
    private static void deliverMatchLineup(ScopeCallback callback, MatchLineup matchLineup) throws Exception {
        callback.onSuccess(matchLineup);
    }

    private static void relayFailureFifteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }

    private static void relayFailureSixteen(final ScopeCallback scopeCallback, ErrorInfo info) throws Exception {
        scopeCallback.onFailed(info.getErrorCode(), info.getErrorMessage());
    }
}

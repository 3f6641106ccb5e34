/*
 * Requests team data and puts each answer into a LiveDataWrap that the pages observe. Every load
 * method builds its request from get with a path and its named values, then hands it with its
 * target to the private load. That load turns success into setSuccess and any error into setFailed
 * with ErrorInfo's code and message. loadTeamStat and loadTeamMatches share teamRowsData, so a
 * page uses one of them per view model.
 */
package com.lordemex.xyty.xyty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.baselib.data.CompetetionDataBean;
import com.lordemex.xyty.baselib.data.PageResponse;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty3.model.CompetetionTeamHonorStatisticsBean;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * Requests about e-sports teams: the score ranking of a game, a team's data, its data and match rows,
 * its honour counts and its paged honour list.
 */
public class CompetitionTeamVM extends BaseViewModel {
    /**
     * Paths only; get puts the base URL in front of each.
     */
    static final String scoreRankingUrl = "/esport/team/scoreRanking";
    static final String teamDataUrl = "/esport/team/data";
    static final String teamStatUrl = "/esport/team/stat";
    static final String teamMatchUrl = "/esport/team/match";
    static final String honorStatisticsUrl = "/esport/team/honor/statistics";
    static final String honorListUrl = "/esport/team/honor/list";

    public LiveDataWrap<List<CompetetionDataBean>> rankingData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> teamData = new LiveDataWrap<>();
    /**
     * Written by both loadTeamStat and loadTeamMatches, so its observers cannot tell which request
     * the rows came from.
     */
    public LiveDataWrap<List<CompetetionTeamInfoBean>> teamRowsData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStatisticsData = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamListData = new LiveDataWrap<>();

    /** Lets gson read the rows as CompetetionTeamInfoBean. */
    static class HonorPage extends PageResponse<CompetetionTeamInfoBean> {
    }

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    public void loadScoreRanking(int sportId) {
        load(get(scoreRankingUrl).a("sportId", sportId).r(CompetetionDataBean.class), rankingData);
    }

    /**
     * One team (teamId) of one game; tournamentId -1 means over all tournaments.
     */
    public void loadTeamData(int sportId, int teamId, int tournamentId, int type) {
        load(get(teamDataUrl).a("sportId", sportId).a("teamId", teamId)
                .a("tournamentId", tournamentId).a("type", type).q(CompetetionDataBean.class), teamData);
    }

    /** One team's data rows: a figure and its value each. */
    public void loadTeamStat(int sportId, int teamId) {
        load(get(teamStatUrl).a("sportId", sportId).a("teamId", teamId).r(CompetetionTeamInfoBean.class), teamRowsData);
    }

    /** One team's match rows: tournament and time, score, opponent. */
    public void loadTeamMatches(int sportId, int teamId) {
        load(get(teamMatchUrl).a("sportId", sportId).a("teamId", teamId).r(CompetetionTeamInfoBean.class), teamRowsData);
    }

    public void loadHonorStatistics(int sportId, int teamId) {
        load(get(honorStatisticsUrl).a("sportId", sportId).a("teamId", teamId)
                .q(CompetetionTeamHonorStatisticsBean.class), honorStatisticsData);
    }

    public void loadTeamList(int sportId, int teamId, int page, int size) {
        // The page is read as HonorPage, which carries the row type, then cast back to
        // PageResponse<CompetetionTeamInfoBean> so its type matches teamListData.
        load(get(honorListUrl).a("sportId", sportId).a("teamId", teamId).a("page", page).a("size", size)
                .q(HonorPage.class).map(p -> (PageResponse<CompetetionTeamInfoBean>) p), teamListData);
    }

    /**
     * Joins the base URL, read on each call, with a path and passes the request through
     * BaseHttpApi.getApi.
     */
    private static RxHttp get(String url) {
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url));
    }

    /**
     * Both outcomes end in result. Success stores the value; an error of any kind is wrapped in
     * ErrorInfo and stored as a failure with its code and message.
     */
    private <T> void load(Observable<T> request, LiveDataWrap<T> result) {
        onScopeStart(request.as(RxLife.d(null)).b(result::setSuccess, e -> {
            ErrorInfo error = new ErrorInfo(e);
            result.setFailed(error.getErrorCode(), error.getErrorMsg());
        }));
    }
}

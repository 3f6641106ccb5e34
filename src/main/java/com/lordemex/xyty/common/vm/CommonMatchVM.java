/*
 * Sends a follow or unfollow request for a team as the current user and reports the outcome
 * through followResult. followTeam builds the request from the chosen path with teamId, sportId
 * and the user id from BaseHttpApi, and hands it to onScopeStart. A String result goes to
 * followResult.setSuccess. An error is wrapped in ErrorInfo, and its code and message go to
 * setFailed, so both outcomes reach observers through the same LiveDataWrap.
 */
package com.lordemex.xyty.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

/**
 * Match requests several screens share: following a team.
 */
public class CommonMatchVM extends BaseViewModel {
    static final String followTeamUrl = "/esport/team/follow";
    static final String unfollowTeamUrl = "/esport/team/unfollow";

    public LiveDataWrap<String> followResult = new LiveDataWrap<>();

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Follows the team (follow true) or stops following it, as the logged-in user.
     */
    public void followTeam(int teamId, int sportId, boolean follow) {
        // The path is appended to the base URL: follow true selects followTeamUrl, false selects
        // unfollowTeamUrl.
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + (follow ? followTeamUrl : unfollowTeamUrl)))
                .a("teamId", teamId)
                .a("sportId", sportId)
                .a("userId", BaseHttpApi.getUidStr())
                .q(String.class)
                .as(RxLife.d(null))
                .b(followResult::setSuccess, e -> {
                    ErrorInfo error = new ErrorInfo(e);
                    followResult.setFailed(error.getErrorCode(), error.getErrorMsg());
                }));
    }
}

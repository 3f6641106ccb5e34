/*
 * Loads the match filters for one game and date and posts the outcome to matchFilters: the answer
 * as success, or any error as ErrorInfo's code and message through setFailed.
 */
package com.lordemex.xyty.xyty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty3.model.MatchFilter;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/**
 * The e-sports match list's requests.
 */
public class MatchListVM extends BaseViewModel {
    static final String matchFiltersUrl = "/esport/match/filters";

    public LiveDataWrap<List<MatchFilter>> matchFilters = new LiveDataWrap<>();

    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The filters (leagues) of one game (matchType) on one date (yyyy-MM-dd).
     */
    public void loadMatchFilters(int matchType, String date) {
        // matchType is sent under the name sportId; date is sent as given, in the yyyy-MM-dd form
        // the doc comment names.
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchFiltersUrl))
                .a("sportId", matchType)
                .a("date", date)
                .r(MatchFilter.class)
                .as(RxLife.d(null))
                .b(matchFilters::setSuccess, e -> {
                    // Errors are not thrown; observers of matchFilters get the failure instead.
                    ErrorInfo error = new ErrorInfo(e);
                    matchFilters.setFailed(error.getErrorCode(), error.getErrorMsg());
                }));
    }
}

package com.lordemex.xyty.xyty.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayResponse;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.pelrorex.baselib.api.MatchHttpApi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/** The basketball score list's data: a page of the schedule from the server, and rows kept for the tab. */
public class ScoreBasketballVM extends BaseViewModel {
    public final MutableLiveData<LiveDataResult<List<MultiItemEntity>>> listData = new MutableLiveData<>();
    private int tabIndex;
    private int scheduleType;

    public ScoreBasketballVM(@NonNull Application application) {
        super(application);
    }

    public void init(int tabIndex, int scheduleType) {
        this.tabIndex = tabIndex;
        this.scheduleType = scheduleType;
    }

    /** One page of matches (params: date or queryStartDate..queryEndDate, status, sportId, page, pageSize). */
    public Observable<MatchScheduleTodayResponse> queryList(Map<String, Object> params) {
        return RxHttp.u(MatchHttpApi.queryAllByStatusUrl).c(params).q(MatchScheduleTodayResponse.class);
    }
}

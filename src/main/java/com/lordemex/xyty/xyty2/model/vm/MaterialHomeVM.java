/*
 * Loads the sections at the head of the material tab. Each section is a request built by get from
 * the base URL and a path. load passes it to onScopeStart and writes the result into that
 * section's own LiveDataWrap, either as success or as an ErrorInfo code and message. The owner set
 * by init goes with every request; loads made before init pass a null owner.
 */
package com.lordemex.xyty.xyty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lordemex.xyty.baselib.data.live.CommonBannerInfo;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.xyty2.model.entity.MatchItemWholeBean;
import com.lordemex.xyty.xyty2.model.entity.MaterialFilterGroup;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * The material tab's head: banners, hot matches, expert rankings, the count of new posts by
 * followed experts, the sports' sub-filters and the top live room.
 */
public class MaterialHomeVM extends BaseViewModel {
    static final String bannerUrl = "/material/banner";
    static final String pushMatchUrl = "/material/match/push";
    static final String rankUrl = "/material/rank";
    static final String attentionCountUrl = "/material/attention/count";
    static final String filterUrl = "/material/filter";
    static final String topRoomUrl = "/material/top/room";

    /**
     * One wrapper per section, so each part of the head updates on its own when its request
     * finishes.
     */
    public LiveDataWrap<List<CommonBannerInfo>> bannerData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchItemWholeBean>> matchPushData = new LiveDataWrap<>();
    public LiveDataWrap<List<ProphecyListBean.RankingBean>> rankProData = new LiveDataWrap<>();
    public LiveDataWrap<String> attentionCount = new LiveDataWrap<>();
    public LiveDataWrap<MaterialFilterGroup> footballFilterData = new LiveDataWrap<>();
    public LiveDataWrap<MaterialFilterGroup> basketballFilterData = new LiveDataWrap<>();
    public LiveDataWrap<String> topRoomData = new LiveDataWrap<>();

    /**
     * Null until init, and read on each load, so a later init affects only later requests.
     */
    private LifecycleOwner owner;

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    /** The screen whose lifecycle the requests end with. */
    public void init(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void loadBanner() {
        load(get(bannerUrl).r(CommonBannerInfo.class), bannerData);
    }

    public void getPushMatch(int type) {
        load(get(pushMatchUrl).a("type", type).r(MatchItemWholeBean.class), matchPushData);
    }

    /** type: 3 overall, 2 winning streak, 1 hit rate. */
    public void getRanks(int type) {
        load(get(rankUrl).a("type", type).r(ProphecyListBean.RankingBean.class), rankProData);
    }

    /** Only a logged-in user follows experts; otherwise the count is 0 without asking. */
    public void getExpertAttentionNewsCount() {
        if (!LoginManager.isLogin()) {
            // Set here as a success, so observers get the same "0" as a real zero from the server
            // and need no login check of their own.
            attentionCount.setSuccess("0");
            return;
        }
        load(get(attentionCountUrl).q(String.class), attentionCount);
    }

    public void getFootballFilter() {
        // Same path as the basketball filter, with only sportType differing (1 here, 2 there);
        // each result has its own wrapper, so both can be held at once.
        load(get(filterUrl).a("sportType", 1).q(MaterialFilterGroup.class), footballFilterData);
    }

    public void getBasketballFilter() {
        load(get(filterUrl).a("sportType", 2).q(MaterialFilterGroup.class), basketballFilterData);
    }

    public void getTopRoomData() {
        load(get(topRoomUrl).q(String.class), topRoomData);
    }

    private static RxHttp get(String url) {
        // This is the only request builder here, so every section uses the same RxHttp factory.
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url));
    }

    private <T> void load(Observable<T> request, LiveDataWrap<T> result) {
        // Unlike DetailMaterialVM's load, this passes the stored owner, not null, to RxLife.d.
        onScopeStart(request.as(RxLife.d(owner)).b(result::setSuccess, e -> {
            ErrorInfo error = new ErrorInfo(e);
            result.setFailed(error.getErrorCode(), error.getErrorMsg());
        }));
    }
}

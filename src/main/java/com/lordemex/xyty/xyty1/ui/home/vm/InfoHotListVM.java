/*
 * refresh may first hand a stored copy of the tab's list to refreshResult. It then asks for the
 * header and page 1, and the page-1 reply is stored under a per-tab key before it replaces the
 * shown list. loadMore asks for page + 1 and moves page on only when that page is not empty. Every
 * delivered list carries an extra telling whether a full page came back. setParam must come before
 * refresh or loadMore, since both read its fields.
 */
package com.lordemex.xyty.xyty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordemex.xyty.base.user.bean.ActRule;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty1.data.InfoNews;
import com.lordemex.xyty.xyty1.ui.home.bean.InfoListParam;
import com.lordemex.xyty.xyty1.ui.home.bean.hot.InfoHotHeaderData;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * The hot news list: its header, its pages (refresh from page 1, load more the next page) and the
 * invite-a-friend rule. A refresh may first show the list the last refresh of the tab stored.
 */
public class InfoHotListVM extends BaseViewModel {
    static final String hotListUrl = "/info/hot/list";
    static final String hotHeaderUrl = "/info/hot/header";
    static final String actRuleUrl = "/user/act/rule";
    static final int PAGE_SIZE = 20;
    /** Load more's failure code when the last page was empty: no more data. */
    static final int NO_MORE = Integer.MAX_VALUE;

    public LiveDataWrap<ActRule> actRuleResult = new LiveDataWrap<>();
    public LiveDataWrap<InfoHotHeaderData> headerResult = new LiveDataWrap<>();
    public LiveDataWrap<List<InfoNews>> refreshResult = new LiveDataWrap<>();
    public LiveDataWrap<List<InfoNews>> loadMoreResult = new LiveDataWrap<>();

    private InfoListParam param;
    /**
     * Off by default, so refresh uses only the network until setFromCache(true).
     */
    private boolean fromCache;
    /**
     * Last page delivered; only a page-1 reply resets it to 1, and loadMore advances it only after
     * a non-empty page.
     */
    private int page = 1;

    public InfoHotListVM(@NonNull Application application) {
        super(application);
    }

    public void setParam(InfoListParam param) {
        this.param = param;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void refresh() {
        // One cache entry per tabUid, e.g. tab "7" uses info_hot_list_7; a null tabUid gives
        // info_hot_list_null.
        String cacheKey = "info_hot_list_" + param.getTabUid();
        if (fromCache) {
            String cached = SpUtil.getString(cacheKey);
            if (!TextUtils.isEmpty(cached)) {
                // The cached list goes out at once and the network list follows, so observers can
                // see refreshResult twice for one refresh.
                deliver(refreshResult, new Gson().fromJson(cached, new TypeToken<List<InfoNews>>() {
                }.getType()));
            }
        }
        // Header errors are dropped; headerResult keeps its last value and only the list request
        // reports failures.
        onScopeStart(get(hotHeaderUrl).q(InfoHotHeaderData.class).as(RxLife.d(null))
                .b(headerResult::setSuccess, e -> {
                }));
        onScopeStart(page(1).as(RxLife.d(null)).b(list -> {
            // page resets only when page 1 arrives, so after a failed refresh load-more goes on
            // from the old page.
            page = 1;
            // The fresh list, even an empty one, overwrites the cache before it is delivered.
            SpUtil.putString(cacheKey, new Gson().toJson(list));
            deliver(refreshResult, list);
        }, e -> fail(refreshResult, e)));
    }

    public void loadMore() {
        // next is only a candidate: with page 2, a failed or empty page 3 leaves page at 2, so the
        // next loadMore asks for 3 again.
        int next = page + 1;
        onScopeStart(page(next).as(RxLife.d(null)).b(list -> {
            if (list.isEmpty()) {
                // An empty page is reported as a failure with code NO_MORE and an empty message,
                // not as an empty success.
                loadMoreResult.setFailed(NO_MORE, "");
            } else {
                page = next;
                deliver(loadMoreResult, list);
            }
        }, e -> fail(loadMoreResult, e)));
    }

    public void checkActRule() {
        onScopeStart(get(actRuleUrl).q(ActRule.class).as(RxLife.d(null))
                .b(actRuleResult::setSuccess, e -> fail(actRuleResult, e)));
    }

    private Observable<List<InfoNews>> page(int page) {
        return get(hotListUrl)
                .a("type", param.getType())
                .b("tabUid", param.getTabUid(), param.getTabUid() != null)
                .b("updateTime", param.getUpdateTime(), param.getUpdateTime() != null)
                .b("stopTime", param.getStopTime(), param.getStopTime() != null)
                .b("sportType", param.getSportType(), param.getSportType() != null)
                .a("page", page)
                .a("size", PAGE_SIZE)
                .r(InfoNews.class);
    }

    /** A success whose extra says whether a further page may exist. */
    private static void deliver(LiveDataWrap<List<InfoNews>> target, List<InfoNews> list) {
        LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
        result.setData(list);
        // True when a full page came back, e.g. 20 items give true, while 19 items or a null list
        // give false.
        result.setExtra(list != null && list.size() >= PAGE_SIZE);
        target.setValue(result);
    }

    private static void fail(LiveDataWrap<?> target, Throwable e) {
        // The throwable becomes an ErrorInfo code and message, as in CommentVM and
        // PublishArticleVM.
        ErrorInfo error = new ErrorInfo(e);
        target.setFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static RxHttp get(String url) {
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url));
    }
}

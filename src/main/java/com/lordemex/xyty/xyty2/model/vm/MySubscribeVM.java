/*
 * Loads the followed-expert list from focusListUrl one PAGE_SIZE page at a time, and hands follow
 * or unfollow requests to PersonalHttpApi. refresh and loadMore share one private load. The two
 * calls differ only in the page number asked for and the LiveDataWrap that gets the outcome, so
 * the view can tell a reset list from an appended page. The page field is the only state. It moves
 * to a page only when that page arrives, and a later page must also carry rows, so a failed or
 * empty load-more can be retried from the same place.
 */
package com.lordemex.xyty.xyty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty1.http.PersonalHttpApi;
import com.lordemex.xyty.xyty2.model.entity.FocusListBean;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/** The experts the user follows, page by page, and following or unfollowing one of them. */
public class MySubscribeVM extends BaseViewModel {
    static final String focusListUrl = "/material/expert/focus/list";
    static final int PAGE_SIZE = 20;
    /** Load more's failure code when the last page was empty: no more data. */
    static final int NO_MORE = Integer.MAX_VALUE;

    public LiveDataWrap<List<FocusListBean.FocusBean>> refreshData = new LiveDataWrap<>();
    public LiveDataWrap<List<FocusListBean.FocusBean>> loadMoreData = new LiveDataWrap<>();

    /**
     * Last page that loaded. It starts at 1, so the first loadMore asks for page 2 even if no
     * refresh has run.
     */
    private int page = 1;

    public MySubscribeVM(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
        load(1, refreshData);
    }

    public void loadMore() {
        load(page + 1, loadMoreData);
    }

    private void load(int next, LiveDataWrap<List<FocusListBean.FocusBean>> target) {
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + focusListUrl))
                .a("page", next).a("size", PAGE_SIZE)
                .q(FocusListBean.class)
                .as(RxLife.d(null))
                .b(bean -> {
                    // A missing list counts as empty, so the isEmpty check below needs no null
                    // guard.
                    List<FocusListBean.FocusBean> list = bean.list == null ? new ArrayList<>() : bean.list;
                    // An empty page 1 is still a success and shows an empty list. An empty later
                    // page is reported as NO_MORE and leaves page unchanged. For example, page 3
                    // with no rows keeps page at 2, so the next loadMore asks for 3 again.
                    if (next > 1 && list.isEmpty()) {
                        target.setFailed(NO_MORE, "没有更多了");
                        return;
                    }
                    page = next;
                    target.setSuccess(list);
                }, e -> {
                    // A failure becomes the code and message that ErrorInfo derives from the
                    // throwable. It goes to the same target a success would have used, so refresh
                    // and load-more errors stay apart.
                    ErrorInfo error = new ErrorInfo(e);
                    target.setFailed(error.getErrorCode(), error.getErrorMsg());
                }));
    }

    /** isCancel: unfollow rather than follow. */
    public void attentionAction(int userId, boolean isCancel, ApiCallback callback) {
        onScopeStart(new PersonalHttpApi().attention(null, userId, isCancel, callback));
    }
}

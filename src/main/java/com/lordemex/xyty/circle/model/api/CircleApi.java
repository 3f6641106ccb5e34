/*
 * Builds two requests to paths under the base address. Each carries the common headers from getApi
 * and named query values, parses the answer into a bean and is tied to the callback's owner. Both
 * turn any failure into an ErrorInfo and report its code and message.
 */
package com.lordemex.xyty.circle.model.api;

import com.lordemex.xyty.circle.model.entity.CircleDetailListBean;
import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * The community circles' requests.
 */
public class CircleApi extends BaseHttpApi {
    /**
     * Both paths are appended directly to getBaseUrl(), so they keep their leading slash.
     */
    static final String circleInfoUrl = "/community/circle/info";
    static final String circlePostsUrl = "/community/circle/posts";

    /**
     * The returned Disposable lets a caller cancel the request before it finishes.
     */
    public Disposable getCircleInfo(long circleId, LifecycleCallback<CircleHotItemBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + circleInfoUrl))
                .a("circleId", circleId)
                .q(CircleHotItemBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, e -> {
                    // The code is the server's envelope code when parsing failed with one, else
                    // -1; the message is the throwable's own.
                    ErrorInfo error = new ErrorInfo(e);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /** The circle's posts of one list tab ("0" or "1") in one order ("1" the default, "0" the other). */
    public Disposable getCirclePosts(long circleId, String tabType, String sortOrder, LifecycleCallback<CircleDetailListBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + circlePostsUrl))
                .a("circleId", circleId)
                .a("tabType", tabType)
                .a("sortOrder", sortOrder)
                .q(CircleDetailListBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, e -> {
                    ErrorInfo error = new ErrorInfo(e);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
}

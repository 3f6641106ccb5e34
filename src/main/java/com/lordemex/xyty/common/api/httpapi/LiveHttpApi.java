/*
 * Builds requests to the live server by adding paths, read once when the class loads, to
 * getLiveBaseUrl(), and gives static error handlers that pass a failed request's ErrorInfo on to a
 * callback. z3 subscribes with empty consumers, so neither its result nor its error reaches
 * anyone. getAnchorDetail sends success straight to callback.onSuccess and errors through
 * LifecycleErrorHandler1. Every handleXxxError method ends in fail, so they differ only in the
 * callback type they declare. Java lets LifecycleCallback and ScopeCallback be passed to fail only
 * because they are ApiCallback types.
 */
package com.lordemex.xyty.common.api.httpapi;

import com.lordemex.xyty.baselib.data.live.data.entity.AnchorDetailEntity;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty1.IStringProcessorImpl;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** The live-room API; its error handlers hand each failure to their callback. */
public class LiveHttpApi extends BaseHttpApi {

    /**
     * Read once when the class loads; added to getLiveBaseUrl() to make the URL that z3 requests.
     */
    private static final String userLivePath = IStringProcessorImpl.process("", "");
    private static final String anchorDetailPath = IStringProcessorImpl.process("", "");

    /** The sport of the match list loaded last. */
    public static int currentSportId;

    /** Tells the live server who the user is now (at start, login and logout); the answer is not used. */
    public Disposable z3() {
        // The empty error consumer matters: a subscribe with no error consumer would send a
        // failure on to RxJava's global error handler. The Disposable is returned so the caller
        // can cancel the request.
        return getApi(RxHttp.u(getLiveBaseUrl() + userLivePath))
                .a(IStringProcessorImpl.process("", ""), loadUserId())
                .t()
                .subscribe(s -> {
                }, e -> {
                });
    }

    /** The user's anchor record (anchorId 0: no anchor). */
    public Disposable getAnchorDetail(String userId, LifecycleCallback<AnchorDetailEntity> callback) {
        // The caller supplies userId; callback.getOwner() is handed to RxLife, so the callback
        // must already have an owner when this is called.
        return getApi(RxHttp.u(getLiveBaseUrl() + anchorDetailPath))
                .a(IStringProcessorImpl.process("", ""), userId)
                .q(AnchorDetailEntity.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new LifecycleErrorHandler1(callback));
    }

    /**
     * Only the code and the message leave ErrorInfo, so callbacks never see the ErrorInfo object
     * itself. A null callback or info throws NullPointerException here.
     */
    private static void fail(ApiCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Same body as every handler below; the declared parameter type decides which kind of callback
     * a method reference to it can serve.
     */
    public static void handleApiError1(ApiCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleApiError2(ApiCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    /**
     * The LifecycleCallback handlers are numbered 1 to 7, and all of them reach onFailed in the
     * same way.
     */
    public static void handleLifecycleError1(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError2(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError3(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError4(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError5(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError6(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleLifecycleError7(LifecycleCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    /**
     * The ScopeCallback handlers are numbered 1 to 9 and also only forward to fail.
     */
    public static void handleScopeError1(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError2(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError3(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError4(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError5(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError6(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError7(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError8(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }

    public static void handleScopeError9(ScopeCallback callback, ErrorInfo info) {
        fail(callback, info);
    }
}

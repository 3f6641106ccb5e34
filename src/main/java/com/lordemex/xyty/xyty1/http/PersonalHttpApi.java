/*
 * Profile and follow requests, each returning a Disposable the caller may keep to cancel it; both
 * send errors through fail, which InforMationHttpApi also uses.
 */
package com.lordemex.xyty.xyty1.http;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.rxjava.rxlife.RxLife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** A user's public profile, and following or unfollowing a user. */
public class PersonalHttpApi extends BaseHttpApi {
    static final String personalInfoUrl = "/user/personal/info";
    static final String attentionUrl = "/user/attention";

    /**
     * The String uid is sent as the userId parameter, and the request is tied to the owner that
     * the callback supplies, whereas attention takes its owner as a separate argument.
     */
    public Disposable getPersonalInfo(String uid, LifecycleCallback<PersonalInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + personalInfoUrl))
                .a("userId", uid)
                .q(PersonalInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, e -> fail(callback, e));
    }

    /** isCancel: unfollow rather than follow. The owner (may be null) ends the request. */
    public Disposable attention(LifecycleOwner owner, int userId, boolean isCancel, ApiCallback callback) {
        // Here userId is an int, while getPersonalInfo takes a String, so callers holding a String
        // id must convert it first.
        return getApi(RxHttp.w(getBaseUrl() + attentionUrl))
                .a("userId", userId)
                .a("isCancel", isCancel)
                .q(String.class)
                .as(RxLife.d(owner))
                .b(callback::onSuccess, e -> fail(callback, e));
    }

    /**
     * Wraps any Throwable in an ErrorInfo and passes its code and message to onFailed; it is
     * package-private so the other API classes in this package can share it.
     */
    static void fail(ApiCallback<?> callback, Throwable e) {
        ErrorInfo error = new ErrorInfo(e);
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

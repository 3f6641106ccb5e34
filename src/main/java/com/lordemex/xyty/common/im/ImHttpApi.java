/*
 * Fetches IM tokens from three server paths, one for each connection kind. E, C and D share token,
 * which sends the user id and login flag, parses the body as a String, and reports it through the
 * ApiCallback.
 */
package com.lordemex.xyty.common.im;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty1.IStringProcessorImpl;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** The IM tokens: for the chat (RongYun E, Juggle C) and for the push connection (D). */
public class ImHttpApi extends BaseHttpApi {

    /**
     * Each path comes from IStringProcessorImpl.process once, at class load, and token appends it
     * to getBaseUrl().
     */
    private static final String ryTokenPath = IStringProcessorImpl.process("", "");
    private static final String juggleTokenPath = IStringProcessorImpl.process("", "");
    private static final String pushTokenPath = IStringProcessorImpl.process("", "");

    /**
     * The returned Disposable lets the caller cancel the request.
     */
    public Disposable E(String userId, int isLogin, ApiCallback<String> callback) {
        return token(ryTokenPath, userId, isLogin, callback);
    }

    public Disposable C(String userId, int isLogin, ApiCallback<String> callback) {
        return token(juggleTokenPath, userId, isLogin, callback);
    }

    public Disposable D(String userId, int isLogin, ApiCallback<String> callback) {
        return token(pushTokenPath, userId, isLogin, callback);
    }

    private Disposable token(String path, String userId, int isLogin, ApiCallback<String> callback) {
        // Adds userId and isLogin as parameters and turns the response body into the String token
        // passed to onSuccess.
        return getApi(RxHttp.u(getBaseUrl() + path))
                .a("userId", userId)
                .a("isLogin", isLogin)
                .q(String.class)
                .subscribe(callback::onSuccess, e -> {
                    // Any failure, network or parsing, is turned by ErrorInfo into a code and
                    // message for onFailed.
                    ErrorInfo info = new ErrorInfo(e);
                    callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                });
    }
}

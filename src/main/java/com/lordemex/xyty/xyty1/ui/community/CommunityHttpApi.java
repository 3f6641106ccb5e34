/*
 * Asks the server whether the current user, taken from getUidStr, is barred from going live, and
 * passes the Boolean or an error code and message to the callback.
 */
package com.lordemex.xyty.xyty1.ui.community;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * The community's requests.
 */
public class CommunityHttpApi extends BaseHttpApi {
    static final String liveBannedUrl = "/community/live/banned";

    /**
     * Whether the logged-in user is barred from going live (true: barred).
     */
    public Disposable checkLiveBanned(ApiCallback<Boolean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + liveBannedUrl))
                .a("userId", getUidStr())
                .q(Boolean.class)
                .as(RxLife.d(null))
                .b(callback::onSuccess, e -> {
                    // The Throwable becomes an ErrorInfo whose code and message go to onFailed,
                    // the same way PersonalHttpApi.fail does it.
                    ErrorInfo error = new ErrorInfo(e);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
}

package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.OnError;
import com.lordemex.xyty.common.api.OnErrorDefaults;
import com.lordemex.xyty.common.callback.ApiCallback;

/**
 * The shape of the error consumers MatchHttpApi's requests name: the failure goes to the request's callback
 * (ScopeCallback, LifecycleCallback or ApiCallback) as onFailed(code, message).
 */
abstract class ApiErrorShape implements OnError {
    public final ApiCallback callback;

    ApiErrorShape(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptObject(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }
}

/*
 * Hands each ErrorInfo, together with the LiveDataWrap given at construction, to
 * MatchHttpApi.loadLiveData instead of calling an onFailed callback directly as ApiErrorShape
 * does.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.OnError;
import com.lordemex.xyty.common.api.OnErrorDefaults;
import com.lordemex.xyty.common.livedata.LiveDataWrap;

final class LiveDataErrorForwarder implements OnError {
    public final LiveDataWrap callback;

    LiveDataErrorForwarder(LiveDataWrap callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MatchHttpApi.loadLiveData(this.callback, errorInfo);
    }

    /**
     * Both accept overloads pass this instance and the incoming value to OnErrorDefaults.
     */
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptObject(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }
}

package com.lordemex.xyty.common.callback;

import androidx.lifecycle.LifecycleOwner;

import com.lordemex.xyty.common.api.ErrorInfo;

/** A callback whose request is scoped to its owner's lifecycle (no owner: it runs to its end). */
public abstract class ScopeCallback<T> implements ApiCallback<T> {

    private final LifecycleOwner owner;

    public ScopeCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    /** A request's failure as rxjava hands it, given on as onFailed(code, message). */
    public void onFailed(Throwable throwable) {
        ErrorInfo info = new ErrorInfo(throwable);
        onFailed(info.getErrorCode(), info.getErrorMsg());
    }
}

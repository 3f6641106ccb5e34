package com.lordemex.xyty.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Splits a {@link LiveDataResult} into onSuccess(data) and onError(code, msg).
 */
public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {

    private Object currentErrorTag;

    @Override
    public void onChanged(LiveDataResult<T> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            currentErrorTag = result.getExtra();
            onError(result.getCode(), result.getMessage());
            onFailure(result.getCode(), result.getMessage());
        }
    }

    public void onSuccess(T data) {
        onDataChanged(data);
    }

    /** The data delivered, for observers that take it under this name. */
    public void onDataChanged(T data) {
    }

    public void onError(int code, String msg) {
    }

    /** The same failure, for observers that take it under this name. */
    public void onFailure(int code, String msg) {
    }

    /** The extra of the failure being delivered (the params of a failed request), or null. */
    public Object getCurrentErrorTag() {
        return currentErrorTag;
    }
}

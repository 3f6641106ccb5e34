package com.lordemex.xyty.common.livedata;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * Live data of request results: a view model posts success or failure, the screen observes it (usually with a
 * {@link LiveDataObserver}).
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {

    public void setSuccess(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        deliver(result);
    }

    public void setFailed(int code, String msg) {
        setFailedWithParams(code, msg, null);
    }

    /** A failure that carries the request's params, read back by the observer's getCurrentErrorTag(). */
    public void setFailedWithParams(int code, String msg, Map<String, Object> params) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setError(code, msg);
        result.setExtra(params);
        deliver(result);
    }

    private void deliver(LiveDataResult<T> result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(result);
        } else {
            postValue(result);
        }
    }
}

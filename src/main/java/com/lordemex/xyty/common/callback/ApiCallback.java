package com.lordemex.xyty.common.callback;

/** The result of a request: the parsed data, or the error code and message. */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onFailed(int code, String msg);
}

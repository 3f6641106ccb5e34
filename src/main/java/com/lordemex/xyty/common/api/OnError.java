package com.lordemex.xyty.common.api;

import io.reactivex.functions.Consumer;

/**
 * An rxjava error consumer that hands the failure on as an {@link ErrorInfo}; the handler classes route it to
 * their callback. {@link OnErrorDefaults} holds the shared bodies of the two accept methods.
 */
@SuppressWarnings("rawtypes")
public interface OnError extends Consumer {

    void onError(ErrorInfo errorInfo) throws Exception;

    void accept(Throwable throwable) throws Exception;
}

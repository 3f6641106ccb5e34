package com.lordemex.xyty.common.callback;

import android.os.Handler;
import android.os.Looper;

/** A callback whose results are handed over on the main thread, wherever they arrive. */
public abstract class OnUICallback<T> implements ApiCallback<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onSuccess(T t) {
        MAIN.post(() -> onUISuccess(t));
    }

    @Override
    public void onFailed(int code, String msg) {
        MAIN.post(() -> onUIFailed(code, msg));
    }

    public abstract void onUISuccess(T t);

    public abstract void onUIFailed(int code, String msg);
}

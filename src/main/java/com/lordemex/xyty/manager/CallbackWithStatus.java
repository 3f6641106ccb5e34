package com.lordemex.xyty.manager;

/**
 * Result of a lookup that answers a value and its status, or a failure.
 */
public interface CallbackWithStatus {
    void onSuccess(String data, Integer status);

    void onFailed(Integer code, String msg);
}

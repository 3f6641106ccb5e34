/*
 * Callback for an operation that either fails with an integer code or succeeds with nothing
 * further.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface ICallback {
    void onFail(int code);
    void onSuccess();
}

/*
 * Sends a failure's error code and message to the LifecycleCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.LifecycleCallback;

final class LifecycleErrorForwarder extends ApiErrorShape {
    LifecycleErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}

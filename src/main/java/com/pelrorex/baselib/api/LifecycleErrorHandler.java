/*
 * Inherits ApiErrorShape's onError, so failures reach the LifecycleCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.LifecycleCallback;

final class LifecycleErrorHandler extends ApiErrorShape {
    LifecycleErrorHandler(LifecycleCallback callback) {
        super(callback);
    }
}

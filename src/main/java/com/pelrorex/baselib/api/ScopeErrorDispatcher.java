/*
 * Sends a failure's error code and message to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorDispatcher extends ApiErrorShape {
    ScopeErrorDispatcher(ScopeCallback callback) {
        super(callback);
    }
}

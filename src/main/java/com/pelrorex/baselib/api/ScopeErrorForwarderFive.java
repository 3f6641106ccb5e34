/*
 * Sends a failure's error code and message to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorForwarderFive extends ApiErrorShape {
    ScopeErrorForwarderFive(ScopeCallback callback) {
        super(callback);
    }
}

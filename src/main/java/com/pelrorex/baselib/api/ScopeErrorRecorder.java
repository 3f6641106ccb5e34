/*
 * Relays a failure's code and message unchanged to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRecorder extends ApiErrorShape {
    ScopeErrorRecorder(ScopeCallback callback) {
        super(callback);
    }
}

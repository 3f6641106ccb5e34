/*
 * Passes each failure's code and message to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRelayY0 extends ApiErrorShape {
    ScopeErrorRelayY0(ScopeCallback callback) {
        super(callback);
    }
}

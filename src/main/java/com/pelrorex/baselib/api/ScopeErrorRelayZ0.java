/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRelayZ0 extends ApiErrorShape {
    ScopeErrorRelayZ0(ScopeCallback callback) {
        super(callback);
    }
}

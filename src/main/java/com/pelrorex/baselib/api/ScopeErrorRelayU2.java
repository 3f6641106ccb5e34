/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRelayU2 extends ApiErrorShape {
    ScopeErrorRelayU2(ScopeCallback callback) {
        super(callback);
    }
}

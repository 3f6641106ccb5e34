/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRelayJ1 extends ApiErrorShape {
    ScopeErrorRelayJ1(ScopeCallback callback) {
        super(callback);
    }
}

/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRelayQ extends ApiErrorShape {
    ScopeErrorRelayQ(ScopeCallback callback) {
        super(callback);
    }
}

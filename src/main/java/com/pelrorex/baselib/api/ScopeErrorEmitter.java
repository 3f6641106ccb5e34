/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorEmitter extends ApiErrorShape {
    ScopeErrorEmitter(ScopeCallback callback) {
        super(callback);
    }
}

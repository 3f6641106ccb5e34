/*
 * Relays a failure's code and message unchanged to the given ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorForwarderEighteen extends ApiErrorShape {
    ScopeErrorForwarderEighteen(ScopeCallback callback) {
        super(callback);
    }
}

/*
 * Relays a failure's code and message unchanged to the given ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorForwarderTwentySix extends ApiErrorShape {
    ScopeErrorForwarderTwentySix(ScopeCallback callback) {
        super(callback);
    }
}

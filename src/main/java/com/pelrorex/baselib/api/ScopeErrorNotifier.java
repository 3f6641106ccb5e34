/*
 * Relays a failure's code and message unchanged to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorNotifier extends ApiErrorShape {
    ScopeErrorNotifier(ScopeCallback callback) {
        super(callback);
    }
}

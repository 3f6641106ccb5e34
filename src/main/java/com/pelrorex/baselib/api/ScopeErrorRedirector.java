/*
 * Sends a failure's error code and message to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorRedirector extends ApiErrorShape {
    ScopeErrorRedirector(ScopeCallback callback) {
        super(callback);
    }
}

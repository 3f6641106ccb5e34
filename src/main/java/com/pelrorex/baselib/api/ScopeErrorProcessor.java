/*
 * Passes each failure's code and message to the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorProcessor extends ApiErrorShape {
    ScopeErrorProcessor(ScopeCallback callback) {
        super(callback);
    }
}

/*
 * Inherits ApiErrorShape's onError, so failures reach the ScopeCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ScopeCallback;

final class ScopeErrorAdapter extends ApiErrorShape {
    ScopeErrorAdapter(ScopeCallback callback) {
        super(callback);
    }
}

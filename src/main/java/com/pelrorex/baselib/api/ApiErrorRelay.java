/*
 * Inherits ApiErrorShape's onError, so failures reach the ApiCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ApiCallback;

final class ApiErrorRelay extends ApiErrorShape {
    ApiErrorRelay(ApiCallback callback) {
        super(callback);
    }
}

/*
 * Passes each failure's code and message to the ApiCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ApiCallback;

final class ApiErrorHandler extends ApiErrorShape {
    ApiErrorHandler(ApiCallback callback) {
        super(callback);
    }
}

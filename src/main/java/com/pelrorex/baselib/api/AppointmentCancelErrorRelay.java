/*
 * Sends a failure's error code and message to the ApiCallback's onFailed.
 */
package com.pelrorex.baselib.api;

import com.lordemex.xyty.common.callback.ApiCallback;

final class AppointmentCancelErrorRelay extends ApiErrorShape {
    AppointmentCancelErrorRelay(ApiCallback callback) {
        super(callback);
    }
}

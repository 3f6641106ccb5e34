package com.lordemex.xyty.common.api;

import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the callbacks get it: the server's envelope code (or the HTTP status) and its message;
 * -1 and the cause's message when no answer came.
 */
public class ErrorInfo {

    private final int errorCode;
    private final String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.throwable = null;
    }

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        int code = -1;
        if (throwable instanceof ParseException) {
            try {
                code = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
        }
        this.errorCode = code;
        this.errorMsg = throwable.getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}

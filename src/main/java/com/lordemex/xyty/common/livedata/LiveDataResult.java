package com.lordemex.xyty.common.livedata;

/**
 * One result of a request as the screens observe it: the data on success, or an error code and message.
 */
public class LiveDataResult<T> {

    private boolean success;
    private T data;
    private int code;
    private String message;
    private Object extra;

    public void setData(T data) {
        this.data = data;
        this.success = true;
    }

    public void setError(int code, String message) {
        this.code = code;
        this.message = message;
        this.success = false;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getError() {
        return message;
    }

    /** Anything else the request hands on (a has-more flag, the params of a failed request). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}

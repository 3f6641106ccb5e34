/*
 * Static helpers that route an error consumer's raw input through its typed accept on to onError,
 * as an ErrorInfo.
 */
package com.lordemex.xyty.common.api;

/** The shared bodies of {@link OnError}'s accept methods. */
public final class OnErrorDefaults {

    private OnErrorDefaults() {
    }

    public static void acceptObject(OnError onError, Object o) throws Exception {
        // An input that is not a Throwable fails here with a ClassCastException.
        onError.accept((Throwable) o);
    }

    public static void acceptThrowable(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }
}

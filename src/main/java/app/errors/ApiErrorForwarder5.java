/*
 * Binds one ApiCallback to an OnError handler: onError reports a failure by giving that callback
 * and the ErrorInfo to UserHttpApi.onGetMessageListFailed, and both accept overloads defer to
 * OnErrorDefaults with this handler.
 */
package app.errors;

import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.OnError;
import com.lordemex.xyty.common.api.OnErrorDefaults;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.user.service.UserHttpApi;

public final class ApiErrorForwarder5 implements OnError {
    /**
     * Set once in the constructor with no null check, so onError passes on whatever callback was
     * given.
     */
    public final ApiCallback callback;

    public ApiErrorForwarder5(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.onGetMessageListFailed(this.callback, errorInfo);
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptObject(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }
}
